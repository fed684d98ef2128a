// Stand-in for the ad SDK's network info factory: each get() builds a new one from its inputs.
package app.core;

public class NetworkInfoFactory extends BuildFactory<NetworkInfo> {
    public NetworkInfoFactory(Object... inputs) {
        super(NetworkInfo::new, inputs);
    }
}
