// Stand-in for the ad SDK's content-unit component: what it hands out.
package app.core;

public abstract class AppComponentBase {
    public abstract ClickEmitter clickEmitter();

    public abstract ImpressionEmitter impressionEmitter();

    public abstract LoadEmitter loadEmitter();

    public abstract EmitterBundle emitterBundle();

    public abstract ContentController contentController();
}
