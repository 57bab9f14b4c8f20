/*
 * Mutable bean for one purchase, filled through setters with no checks.
 */
package com.teldanex.proxy.classs;

/**
 * What the game hands to Bridge.pay: the product, its price and the game's own order.
 */
public class PayInfo {
    private String productID;
    private String productName;
    /**
     * A float, so some prices are not exact: 6.0f is exact, but 0.1f is stored as roughly
     * 0.100000001.
     */
    private float amount;
    private String cpOrder;
    private String extension;

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public float getAmount() {
        return amount;
    }

    public String getCpOrder() {
        return cpOrder;
    }

    public String getExtension() {
        return extension;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
