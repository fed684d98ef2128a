// Stand-in for the billing client's purchase record (TransactionDetails, app.core name Purchase),
// not served.
package app.core;

public class Purchase {

    public final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }
}
