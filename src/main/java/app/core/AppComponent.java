/*
 * Wires one component's object graph. The constructor turns the parent component and the request,
 * view and event modules into providers stored in public fields, and each provider is built from
 * providers assigned before it. The override methods then hand out emitters and the content
 * controller by calling get() on those fields. Most listener groups follow one pattern: a handler
 * built over a tracker joins the parent's listeners in a provider set, and an emitter is built
 * over that set. The content controller and the asset binders refer to each other through a holder
 * that is filled at the end of the constructor.
 */
package app.core;

import android.view.View;

import java.util.Set;

public final class AppComponent
  extends AppComponentBase
{
  /**
   * Kept so that emitterBundle() can read the parent's error emitter provider.
   */
  public final ParentComponent parent;
  
  /**
   * The order of assignments matters throughout. Each factory receives the current value of the
   * fields it is given, so moving an assignment below its first use would pass null into that
   * factory. parentComponent must be non-null, because its fields are read directly, for example
   * when the viewability tracker is built.
   */
  public AppComponent(ParentComponent parentComponent, RequestModule requestModule, ViewModule viewModule, EventModule eventModule, ComponentToken token)
  {
    this.parent = parentComponent;
    // The builder's two arguments equal the number of individual and collection providers added
    // after it. Here they are 0 and 2, and for the reward set they are 5 and 3.
    ProviderSetBuilder clickSet = ProviderSetFactory.builder(0, 2);
    clickSet.collectionProviders.add(ParentComponent.primaryClickListeners(parentComponent));
    clickSet.collectionProviders.add(ParentComponent.secondaryClickListeners(parentComponent));
    this.clickListeners = clickSet.build();
    // Providers for emitters, trackers, binders and the controller are wrapped with
    // CachedProvider.of. The plain module-backed factories, such as the next two, are stored as
    // built.
    this.clickEmitterProvider =  CachedProvider.of(new ClickEmitterFactory(this.clickListeners));
    this.networkInfoProvider =  new NetworkInfoFactory(requestModule);
    this.apiConfigProvider =  new ApiConfigFactory(requestModule);
    this.viewProvider =  RootViewFactory.create(viewModule);
    // This one viewability tracker provider feeds the lifecycle, impression, load and reward
    // handlers below, so it must be assigned before any of them.
    this.viewabilityTrackerProvider =  CachedProvider.of(ViewabilityTrackerFactory.create(parentComponent.clockProvider, this.networkInfoProvider, this.apiConfigProvider, parentComponent.trackingConfigProvider, this.viewProvider, parentComponent.core.flagsProvider));
    // Each handler is added as the last individual provider of its own listener set.
    // SharedProvider.instance is the second argument given to every handler factory here.
    this.lifecycleHandler =  new LifecycleListenerFactory(this.viewabilityTrackerProvider,  SharedProvider.instance);
    ProviderSetBuilder lifecycleSet = ProviderSetFactory.builder(2, 2);
    lifecycleSet.individualProviders.add(ParentComponent.lifecycleListener(parentComponent));
    lifecycleSet.collectionProviders.add(ParentComponent.primaryLifecycleListeners(parentComponent));
    lifecycleSet.collectionProviders.add(ParentComponent.secondaryLifecycleListeners(parentComponent));
    lifecycleSet.individualProviders.add(this.lifecycleHandler);
    this.lifecycleListeners = lifecycleSet.build();
    this.lifecycleEmitterProvider =  CachedProvider.of(new LifecycleEmitterFactory(this.lifecycleListeners));
    this.impressionHandler =  new ImpressionListenerFactory(this.viewabilityTrackerProvider,  SharedProvider.instance);
    ProviderSetBuilder impressionSet = ProviderSetFactory.builder(3, 2);
    impressionSet.individualProviders.add(ParentComponent.primaryImpressionListener(parentComponent));
    impressionSet.individualProviders.add(ParentComponent.secondaryImpressionListener(parentComponent));
    impressionSet.collectionProviders.add(ParentComponent.primaryImpressionListeners(parentComponent));
    impressionSet.collectionProviders.add(ParentComponent.secondaryImpressionListeners(parentComponent));
    impressionSet.individualProviders.add(this.impressionHandler);
    this.impressionListeners = impressionSet.build();
    this.impressionEmitterProvider =  CachedProvider.of(new ImpressionEmitterFactory(this.impressionListeners));
    this.loadHandler =  new LoadListenerFactory(this.viewabilityTrackerProvider,  SharedProvider.instance);
    ProviderSetBuilder loadSet = ProviderSetFactory.builder(3, 2);
    loadSet.individualProviders.add(ParentComponent.primaryLoadListener(parentComponent));
    loadSet.individualProviders.add(ParentComponent.secondaryLoadListener(parentComponent));
    loadSet.collectionProviders.add(ParentComponent.primaryLoadListeners(parentComponent));
    loadSet.collectionProviders.add(ParentComponent.secondaryLoadListeners(parentComponent));
    loadSet.individualProviders.add(this.loadHandler);
    this.loadListeners = loadSet.build();
    this.loadEmitterProvider =  CachedProvider.of(new LoadEmitterFactory(this.loadListeners));
    // Video gets its own tracker, built from the API config and the parent's tracking config,
    // instead of the viewability tracker.
    this.videoTrackerProvider =  CachedProvider.of(new VideoTrackerFactory(this.apiConfigProvider, parentComponent.trackingConfigProvider));
    this.videoHandler =  new VideoListenerFactory(this.videoTrackerProvider,  SharedProvider.instance);
    ProviderSetBuilder videoSet = ProviderSetFactory.builder(1, 1);
    videoSet.collectionProviders.add(ParentComponent.videoListeners(parentComponent));
    videoSet.individualProviders.add(this.videoHandler);
    this.videoListeners = videoSet.build();
    this.videoEmitterProvider =  CachedProvider.of(new VideoEmitterFactory(this.videoListeners));
    this.rewardHandler =  new RewardListenerFactory(this.viewabilityTrackerProvider,  SharedProvider.instance);
    // The reward set holds five individual providers and three collections, which matches
    // builder(5, 3). The individual providers are three ranked listeners from the parent, its
    // fallback listener and this component's handler.
    ProviderSetBuilder rewardSet = ProviderSetFactory.builder(5, 3);
    rewardSet.individualProviders.add(ParentComponent.primaryRewardListener(parentComponent));
    rewardSet.individualProviders.add(ParentComponent.secondaryRewardListener(parentComponent));
    rewardSet.individualProviders.add(ParentComponent.tertiaryRewardListener(parentComponent));
    rewardSet.collectionProviders.add(ParentComponent.primaryRewardListeners(parentComponent));
    rewardSet.collectionProviders.add(ParentComponent.secondaryRewardListeners(parentComponent));
    rewardSet.collectionProviders.add(ParentComponent.tertiaryRewardListeners(parentComponent));
    rewardSet.individualProviders.add(ParentComponent.fallbackRewardListener(parentComponent));
    rewardSet.individualProviders.add(this.rewardHandler);
    this.rewardListeners = rewardSet.build();
    this.rewardEmitterProvider =  CachedProvider.of(new RewardEmitterFactory(this.rewardListeners));
    // The state monitor is built over the lifecycle emitter provider, so lifecycleEmitterProvider
    // must already be set here.
    this.stateMonitorProvider =  CachedProvider.of(new StateMonitorFactory(this.lifecycleEmitterProvider));
    // eventBus is non-null here even though it is declared below, because instance field
    // initializers run before the constructor body.
    this.stateHandler =  new StateListenerFactory(this.eventBus, this.stateMonitorProvider);
    ProviderSetBuilder stateSet = ProviderSetFactory.builder(1, 1);
    stateSet.collectionProviders.add(ParentComponent.stateListeners(parentComponent));
    stateSet.individualProviders.add(this.stateHandler);
    this.stateListeners = stateSet.build();
    this.stateEmitterProvider =  CachedProvider.of(new StateEmitterFactory(this.stateListeners));
    this.contentViewProvider =  ContentViewFactory.create(viewModule);
    this.appEventDispatcherProvider =  new AppEventDispatcherFactory(this.contentViewProvider);
    // The app event handler takes the event module, the dispatcher built over the content view and
    // the executor provider from the parent's core.
    this.appEventHandler =  new AppEventListenerFactory(eventModule, this.appEventDispatcherProvider, parentComponent.core.executorProvider);
    ProviderSetBuilder appEventSet = ProviderSetFactory.builder(1, 1);
    appEventSet.collectionProviders.add(ParentComponent.appEventListeners(parentComponent));
    appEventSet.individualProviders.add(this.appEventHandler);
    this.appEventListeners = appEventSet.build();
    this.appEventEmitterProvider =  CachedProvider.of(new AppEventEmitterFactory(this.appEventListeners));
    // This request-backed string provider is shared by the request identity and by the text, image
    // and media asset binders.
    this.stringProvider =  new StringValueFactory(requestModule);
    this.requestIdentityProvider =  new RequestIdentityFactory(this.apiConfigProvider, this.stringProvider);
    // The event reporter reads the click and reward emitter providers, so both must be assigned
    // before this line.
    this.eventReporterProvider =  EventReporterFactory.create(this.networkInfoProvider, this.apiConfigProvider, this.clickEmitterProvider, this.rewardEmitterProvider, ParentComponent.reportSink(parentComponent), this.requestIdentityProvider);
    this.contentSourceProvider =  new ContentSourceFactory(eventModule);
    this.imageSourceProvider =  new ImageSourceFactory(eventModule);
    this.videoSourceProvider =  new VideoSourceFactory(eventModule);
    // The renderer combines the three event-module sources with the load and impression emitters
    // and several parent providers. It must exist before renderCallbackProvider, which wraps it on
    // the next line.
    this.contentRendererProvider =  CachedProvider.of(new ContentRendererFactory(this.contentSourceProvider, this.imageSourceProvider, this.videoSourceProvider, this.loadEmitterProvider, this.impressionEmitterProvider, parentComponent.contextProvider, this.apiConfigProvider, parentComponent.core.activityTrackerProvider, parentComponent.deviceInfoProvider));
    this.renderCallbackProvider =  new RenderCallbackFactory(eventModule, this.contentRendererProvider);
    this.clickHandlerProvider =  CachedProvider.of(new ClickHandlerFactory(this.apiConfigProvider));
    this.clickModeProvider =  new ClickModeFactory(eventModule);
    // This registry provider is used only through the cached wrapper on the next line, and that
    // wrapper is given to both the view binder and the content controller.
    this.viewRegistryProvider =  ViewRegistryFactory.create(this.contentViewProvider);
    this.viewRegistryCacheProvider =  CachedProvider.of(ViewRegistryCacheFactory.create(this.viewRegistryProvider));
    // The view binder gets the click handler, the click mode, the parent's executor and the cached
    // view registry. It is later passed to both the view asset binder and the content controller.
    this.viewBinderProvider =  ViewBinderFactory.create(parentComponent.contextProvider, ParentComponent.bindingConfig(parentComponent), parentComponent.deviceInfoProvider, this.clickHandlerProvider, this.contentViewProvider, this.clickModeProvider, parentComponent.core.executorProvider,  SharedProvider.instance, this.viewRegistryCacheProvider);
    // The holder starts without a delegate. The asset binders below need a controller provider,
    // while the controller needs those binders, so the binders receive this holder and the
    // delegate is set once the controller's provider can be built.
    this.contentControllerHolder =  new DelegateProvider<>();
    this.textAssetBinderProvider =  CachedProvider.of(TextAssetBinderFactory.create(this.stringProvider, this.contentControllerHolder, this.contentViewProvider));
    this.imageAssetBinderProvider =  CachedProvider.of(ImageAssetBinderFactory.create(this.stringProvider, this.contentControllerHolder, this.contentViewProvider));
    this.mediaAssetBinderProvider =  CachedProvider.of(MediaAssetBinderFactory.create(this.stringProvider, this.contentControllerHolder, this.contentViewProvider));
    this.attributionBinderProvider =  CachedProvider.of(AttributionBinderFactory.create(this.contentControllerHolder, this.contentViewProvider));
    this.viewAssetBinderProvider =  CachedProvider.of(ViewAssetBinderFactory.create(parentComponent.clockProvider, this.contentViewProvider, this.viewBinderProvider, this.contentControllerHolder));
    // The layout monitor is the last input the controller needs. It is built from the view module,
    // the parent's clock and the device info.
    this.layoutMonitorProvider =  LayoutMonitorFactory.create(viewModule, parentComponent.clockProvider, parentComponent.deviceInfoProvider);
    // The controller is created last because the asset binders above depend on it.
    DelegateProvider.setDelegate(this.contentControllerHolder,  CachedProvider.of(ContentControllerFactory.create(this.eventReporterProvider, parentComponent.core.executorProvider, this.contentViewProvider, this.renderCallbackProvider, this.viewBinderProvider, this.clickHandlerProvider, parentComponent.sdkConfigProvider, this.textAssetBinderProvider, this.imageAssetBinderProvider, this.mediaAssetBinderProvider, this.attributionBinderProvider, this.viewAssetBinderProvider, this.layoutMonitorProvider, parentComponent.core.flagsProvider, parentComponent.core.activityTrackerProvider, parentComponent.clockProvider, this.viewRegistryCacheProvider)));
  }
  
  /**
   * Like the other accessors, this reads a field assigned in the constructor.
   */
  @Override
  public final ClickEmitter clickEmitter()
  {
    return this.clickEmitterProvider.get();
  }
  
  @Override
  public final ImpressionEmitter impressionEmitter()
  {
    return this.impressionEmitterProvider.get();
  }
  
  @Override
  public final LoadEmitter loadEmitter()
  {
    return this.loadEmitterProvider.get();
  }
  
  @Override
  public final EmitterBundle emitterBundle()
  {
    // Builds a new bundle on each call from seven emitter providers, in this argument order. The
    // error emitter is the only one read from the parent. The click and video emitters are not
    // part of the bundle.
    return new EmitterBundle(
      this.impressionEmitterProvider.get(),
      this.loadEmitterProvider.get(),
      this.lifecycleEmitterProvider.get(),
      this.rewardEmitterProvider.get(),
      this.parent.errorEmitterProvider.get(),
      this.stateEmitterProvider.get(),
      this.appEventEmitterProvider.get());
  }
  
  @Override
  public final ContentController contentController()
  {
    // Reads through the holder, so it yields whatever the controller provider set as the delegate
    // at the end of the constructor returns.
    return this.contentControllerHolder.get();
  }
  
  /**
   * Initialized at its declaration so that the constructor can pass it to the state handler
   * factory.
   */
  public final EventBusModule eventBus = new EventBusModule();
  /**
   * Every provider field from here down is assigned exactly once, in the constructor.
   */
  public Provider<Set<ListenerEntry<ClickListener>>> clickListeners;
  public Provider<ClickEmitter> clickEmitterProvider;
  public Provider<NetworkInfo> networkInfoProvider;
  public Provider<ApiConfig> apiConfigProvider;
  public Provider<View> viewProvider;
  public Provider<ViewabilityTracker> viewabilityTrackerProvider;
  /**
   * Each handler field holds this component's own listener entry for one group. The matching Set
   * field holds the built set, and the emitter field holds the emitter built over it.
   */
  public Provider<ListenerEntry<LifecycleListener>> lifecycleHandler;
  public Provider<Set<ListenerEntry<LifecycleListener>>> lifecycleListeners;
  public Provider<LifecycleEmitter> lifecycleEmitterProvider;
  public Provider<ListenerEntry<ImpressionListener>> impressionHandler;
  public Provider<Set<ListenerEntry<ImpressionListener>>> impressionListeners;
  public Provider<ImpressionEmitter> impressionEmitterProvider;
  public Provider<ListenerEntry<LoadListener>> loadHandler;
  public Provider<Set<ListenerEntry<LoadListener>>> loadListeners;
  public Provider<LoadEmitter> loadEmitterProvider;
  public Provider<VideoTracker> videoTrackerProvider;
  public Provider<ListenerEntry<VideoListener>> videoHandler;
  public Provider<Set<ListenerEntry<VideoListener>>> videoListeners;
  public Provider<VideoEmitter> videoEmitterProvider;
  public Provider<ListenerEntry<RewardListener>> rewardHandler;
  public Provider<Set<ListenerEntry<RewardListener>>> rewardListeners;
  public Provider<RewardEmitter> rewardEmitterProvider;
  public Provider<StateMonitor> stateMonitorProvider;
  public Provider<ListenerEntry<StateListener>> stateHandler;
  public Provider<Set<ListenerEntry<StateListener>>> stateListeners;
  public Provider<StateEmitter> stateEmitterProvider;
  public Provider<ContentView> contentViewProvider;
  public Provider<AppEventDispatcher> appEventDispatcherProvider;
  public Provider<ListenerEntry<AppEvents.Listener>> appEventHandler;
  public Provider<Set<ListenerEntry<AppEvents.Listener>>> appEventListeners;
  public Provider<AppEventEmitter> appEventEmitterProvider;
  public Provider<String> stringProvider;
  public Provider<RequestIdentity> requestIdentityProvider;
  public Provider<EventReporter> eventReporterProvider;
  public Provider<ContentSource> contentSourceProvider;
  public Provider<ImageSource> imageSourceProvider;
  public Provider<VideoSource> videoSourceProvider;
  public Provider<ContentRenderer> contentRendererProvider;
  public Provider<RenderCallback> renderCallbackProvider;
  public Provider<ClickHandler> clickHandlerProvider;
  public Provider<ClickMode> clickModeProvider;
  public Provider<ViewRegistry> viewRegistryProvider;
  public Provider<ViewRegistryCache> viewRegistryCacheProvider;
  public Provider<ViewBinder> viewBinderProvider;
  /**
   * Holds the DelegateProvider created in the constructor. Its delegate is the cached content
   * controller provider.
   */
  public Provider<ContentController> contentControllerHolder;
  public Provider<TextAssetBinder> textAssetBinderProvider;
  public Provider<ImageAssetBinder> imageAssetBinderProvider;
  public Provider<MediaAssetBinder> mediaAssetBinderProvider;
  public Provider<AttributionBinder> attributionBinderProvider;
  public Provider<ViewAssetBinder> viewAssetBinderProvider;
  public Provider<LayoutMonitor> layoutMonitorProvider;
}
