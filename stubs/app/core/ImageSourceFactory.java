// Stand-in for the ad SDK's image source factory: each get() builds a new one from its inputs.
package app.core;

public class ImageSourceFactory extends BuildFactory<ImageSource> {
    public ImageSourceFactory(Object... inputs) {
        super(ImageSource::new, inputs);
    }
}
