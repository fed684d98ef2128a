// Stand-in for the ad SDK's api config factory: each get() builds a new one from its inputs.
package app.core;

public class ApiConfigFactory extends BuildFactory<ApiConfig> {
    public ApiConfigFactory(Object... inputs) {
        super(ApiConfig::new, inputs);
    }
}
