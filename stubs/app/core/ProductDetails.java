// Stand-in for the billing client's product listing (SkuDetails, app.core name ProductDetails),
// not served; the offline BillingHelper never has any to give.
package app.core;

public class ProductDetails {

    public final String productId;
    public final String priceText;

    public ProductDetails(String productId, String priceText) {
        this.productId = productId;
        this.priceText = priceText;
    }
}
