/*
 * Builds an AppComponent over a ParentComponent whose secondary click listeners hold a single
 * entry. It then checks what each emitter reports, which objects are scoped and which are new on
 * each call, and that the binders share the component's one ContentController.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AppComponentTest {

    @Test
    public void givesEmittersAFreshBundleAndTheControllerItsBindersHold() {
        ParentComponent parent = new ParentComponent();
        ClickListener click = new ClickListener() { };
        // Runnable::run is a direct executor, so the listener is reported at once during emit.
        parent.secondaryClickListeners = () -> Collections.singleton(new ListenerEntry<>(click, Runnable::run));
        AppComponent component = new AppComponent(parent, new RequestModule("r1"), new ViewModule(null),
                new EventModule(), new ComponentToken());

        List<Object> told = new ArrayList<>();
        component.clickEmitter().emit(told::add);
        assertEquals(Collections.singletonList(click), told);
        told.clear();
        component.loadEmitter().emit(told::add);
        ViewabilityTracker tracker = component.viewabilityTrackerProvider.get();
        // The load emitter reports the parent twice and then the viewability tracker, in that
        // order.
        assertEquals(List.of(parent, parent, tracker), told);
        // The impression emitter is scoped: each call returns the same instance.
        assertSame(component.impressionEmitter(), component.impressionEmitter());

        EmitterBundle bundle = component.emitterBundle();
        // The bundle itself is new on each call, while the parts inside it are the scoped
        // emitters.
        assertNotSame(bundle, component.emitterBundle());
        assertSame(component.impressionEmitter(), bundle.parts[0]);
        assertSame(component.loadEmitter(), bundle.parts[1]);

        ContentController controller = component.contentController();
        assertSame(controller, component.contentController());
        TextAssetBinder binder = component.textAssetBinderProvider.get();
        // Part 1 of the text binder and part 3 of the view binder are providers that both yield
        // the one scoped controller.
        assertSame(controller, ((Provider<?>) binder.parts[1]).get());
        assertSame(controller, ((Provider<?>) component.viewAssetBinderProvider.get().parts[3]).get());
    }
}
