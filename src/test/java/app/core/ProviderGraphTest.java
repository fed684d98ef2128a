/*
 * Checks small provider and factory classes by wiring them with lambdas and inspecting what they
 * return. Covered are a selector choosing a loader by a flag read on each get, a map-backed
 * registry, and a loader chain that caches its first non-null result. Also covered are a priority
 * comparator, a listener that queues its task on the owner's executor for matching headers, and
 * factories that build new objects on each get.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ProviderGraphTest {

    @Test
    public void selectorPicksTheDirectOrCompositeLoaderByItsFlag() {
        DirectAdLoader direct = new DirectAdLoader();
        CompositeAdLoader<LoadedAd, AdAdapter, AdCallback> composite = new CompositeAdLoader<>();
        boolean[] flag = {true};
        // The flag is read on each get, so flipping the array element changes the result without
        // building a new factory.
        AdLoaderSelectorFactory factory = new AdLoaderSelectorFactory(() -> flag[0], () -> direct, () -> composite);
        assertSame(direct, factory.get());
        flag[0] = false;
        assertSame(composite, factory.get());
    }

    @Test
    public void registryFindsALoaderByKeyAlone() {
        AdLoader<LoadedAd> loader = new DirectAdLoader();
        MapAdLoaderRegistry<LoadedAd> registry = new MapAdLoaderRegistry<>(Map.of("banner", loader));
        // Lookup by "banner" succeeds, and an unknown key yields null instead of throwing.
        assertSame(loader, registry.getLoader(7, "banner"));
        assertNull(registry.getLoader(7, "native"));
    }

    @Test
    public void chainLoadsOnceThroughItsFallbackAndKeepsNoNull() {
        CachedLoaderChain<String> last = new CachedLoaderChain<>(null);
        CachedLoaderChain<String> first = new CachedLoaderChain<>(last);
        int[] loads = {0};
        assertEquals("ad", first.load(null, c -> ++loads[0] > 0 ? "ad" : null));
        // The cached "ad" comes back without calling the new function, so loads stays at 1, and
        // the value is also stored in the fallback link.
        assertEquals("ad", first.load(null, c -> "other"));
        assertEquals(1, loads[0]);
        assertEquals("ad", last.value);

        CachedLoaderChain<String> empty = new CachedLoaderChain<>(null);
        try {
            // A null result throws NullPointerException and is not cached, so the next load still
            // calls its function and gets "late".
            empty.load(null, c -> null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertEquals("late", empty.load(null, c -> "late"));
    }

    @Test
    public void comparatorOrdersByPriorityThenSequence() {
        // b has the lowest first value, 1, so it leads; a and c tie at 2, and c's 0 puts it before
        // a's 1.
        RankedEntry a = new RankedEntry(2, 1), b = new RankedEntry(1, 9), c = new RankedEntry(2, 0);
        List<RankedEntry> list = new ArrayList<>(Arrays.asList(a, b, c));
        list.sort(new RankedEntryComparator());
        assertEquals(Arrays.asList(b, c, a), list);
    }

    @Test
    public void listenerRunsItsTaskOnTheOwnersExecutorOnlyWhenTheHeadersAreAccepted() {
        List<Runnable> queued = new ArrayList<>();
        int[] handled = {0};
        ListenerOwner owner = new ListenerOwner(queued::add, () -> handled[0]++, Map.of("id", "7"));
        ExecutorListener listener = new ExecutorListener(owner);
        // Header id 8 does not match the owner's id 7, so nothing is queued.
        listener.onEvent(null, Map.of("id", "8"));
        assertTrue(queued.isEmpty());
        // Extra headers beyond id still match; the task is queued but does not run until the
        // executor runs it.
        listener.onEvent(null, Map.of("id", "7", "x", "y"));
        assertEquals(0, handled[0]);
        queued.get(0).run();
        assertEquals(1, handled[0]);
    }

    @Test
    public void factoriesBuildANewObjectFromTheirProvidersOnEachGet() throws Exception {
        ConfigSource config = new ConfigSource();
        LocalStore store = new LocalStore();
        Executor executor = Runnable::run;
        ListenerOwner owner = new ListenerOwner(executor, () -> { }, Collections.emptyMap());
        NetworkClient client = new NetworkClient() { };
        ComponentFactory factory = ComponentFactory.create(() -> config, () -> store, () -> executor, () -> owner, () -> client);
        // Each get builds a new DataRepository whose parts hold the provided objects in provider
        // order.
        DataRepository repository = (DataRepository) factory.get();
        assertNotSame(repository, factory.get());
        assertArrayEquals(new Object[] {config, store, executor, owner, client}, repository.parts);

        assertNotSame(DefaultObjectFactory.INSTANCE.get(), DefaultObjectFactory.INSTANCE.get());
        assertSame(SingletonProvider.INSTANCE.get(), SingletonProvider.INSTANCE.get());
        assertNull(NullTaskFunction.INSTANCE.apply("x").get());
        assertNull(ExceptionFallback.INSTANCE.apply(new RuntimeException()).get());
    }
}
