/*
 * Receives the integer result of a purchase started with requestIabPurchase.
 */
package com.dravenor.tbinterfaces;

public interface PurchaseCallback {
    public void setPurchaseResult(int result);
}
