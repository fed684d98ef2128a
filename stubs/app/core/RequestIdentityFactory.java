// Stand-in for the ad SDK's request identity factory: each get() builds a new one from its inputs.
package app.core;

public class RequestIdentityFactory extends BuildFactory<RequestIdentity> {
    public RequestIdentityFactory(Object... inputs) {
        super(RequestIdentity::new, inputs);
    }
}
