// Stand-in for the ad SDK's click mode factory: each get() builds a new one from its inputs.
package app.core;

public class ClickModeFactory extends BuildFactory<ClickMode> {
    public ClickModeFactory(Object... inputs) {
        super(ClickMode::new, inputs);
    }
}
