// Stand-in for the ad SDK's request-id factory: the request module's id.
package app.core;

public class StringValueFactory extends BuildFactory<String> {
    public StringValueFactory(RequestModule module) {
        super(v -> ((RequestModule) v[0]).requestId, module);
    }
}
