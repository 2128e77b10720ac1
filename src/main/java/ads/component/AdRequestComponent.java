/*
 * Assembles, in one constructor, the provider graph an ad request runs on. It draws on the app
 * component's shared providers, several caller-supplied modules and three inputs that may be null.
 * Context and device state feed a cached context tracker and visibility tracker, and thirty signal
 * sources meet in a signal collector that the request builder reads. Per-event listener sets feed
 * their emitters, gmsg handler maps feed a router, and the fetcher, parser and a four-entry
 * renderer registry feed the render pipeline. The ad loader joins these with the tracer, cache
 * manager and preload coordinator, and the getters expose the loader, emitter, event hub and
 * config.
 */
package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import config.AdConfig;
import di.ConstantFactory;
import di.EightDependencyFactory;
import di.TripleDependencyFactory;
import events.AdMetadataListener;
import exec.BackgroundExecutor;
import gmsg.GmsgRouter;
import modules.LoadListenerModule;
import video.VideoController;

/**
 * Component that wires the providers used for a single ad request.
 * Providers are wrapped in {@link CachingProvider} wherever a single shared instance is wanted.
 */
public final class AdRequestComponent extends BaseAdComponent {
    /**
     * Field initializers run before the constructor body, so self is already set when
     * componentProvider wraps it. Every resolver and renderer built from componentProvider
     * therefore receives this very component.
     */
    public final AdRequestComponent self = this;
    /**
     * Source of the app-wide providers used below. They are read both as fields (context, clocks,
     * executors, remote config) and through static AppComponent accessors that take this object as
     * their argument. It is also handed to every subcomponent.
     */
    public final AppComponent component;
    /**
     * Kept so getRequestConfig can read the config on each call. Inside the constructor the
     * parameter itself feeds the config, token, bundle, options, request-context and module
     * factories.
     */
    public final RequestModule requestModule;
    /**
     * Kept for getEventHub. The constructor parameter holding the same module supplies the module
     * listener sets, the ad event emitter, the response fetcher, the video callbacks and
     * eventModuleProvider.
     */
    public final EventModule eventModule;
    /**
     * Not cached: it combines contextModule with the app context. requestContextProvider is the
     * cached provider built on top of it through requestModule. Consumers below pick one or the
     * other, so the two are not interchangeable when adding a factory.
     */
    public final Provider<Context> contextProvider;
    /**
     * Not cached, yet read by five factories: the device-state monitor, visibility state, trace
     * reporter, consent state and config-device signal.
     */
    public final Provider<DeviceState> deviceStateProvider;
    public final Provider<DeviceStateMonitor> deviceStateMonitorProvider;
    /**
     * The only listener built from deviceListenerBindingModule. It binds that module to the cached
     * device-state monitor.
     */
    public final Provider<ListenerPair<AdEventListener>> deviceEventListenerProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<RequestConfig> requestConfigProvider;
    /**
     * Derived from requestConfigProvider alone and used only as one of the five inputs of
     * adContextInfoProvider.
     */
    public final Provider<com.google.android.gms.internal.ads.l_2> adsConfigProvider;
    public final Provider<String> versionStringProvider;
    /**
     * Cached, and built from the app context, package name, clock, ads config and version string.
     * The context tracker, the stage tracker registry and the first-party ad factory all read this
     * one instance.
     */
    public final Provider<AdContextInfo> adContextInfoProvider;
    /**
     * Holds the requestInput argument, possibly null. The context tracker and inputSignalProvider
     * both read it, so they see the same value.
     */
    public final Provider<RequestInput> requestInputProvider;
    public final Provider<AdContextTracker> adContextTrackerProvider;
    public final Provider<ListenerPair<AdEventListener>> contextTrackerEventListenerProvider;
    public final Provider<VisibilityState> visibilityStateProvider;
    public final Provider<VisibilityTracker> visibilityTrackerProvider;
    /**
     * Cached. It is read by the trace reporter and the trace collector, so visibility reporting
     * and stage tracing share one logger.
     */
    public final Provider<TraceLogger> traceLoggerProvider;
    public final Provider<TraceReporter> traceReporterProvider;
    public final Provider<ListenerPair<AdEventListener>> visibilityEventListenerProvider;
    public final Provider<SharedListenerState> sharedListenerStateProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> sharedAdEventListenersProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> moduleAdEventListenersProvider;
    /**
     * Cached listener over remote config and request config. Both configEventListenerProvider and
     * configLoadListenerProvider pair it with the UI executor, so ad-event and load notifications
     * draw on the same ConfigListener instance.
     */
    public final Provider<ConfigListener> configListenerProvider;
    public final Provider<ListenerPair<AdEventListener>> configEventListenerProvider;
    public final Provider<StageTracker> signalsStageTrackerProvider;
    public final Provider<StageTracker> rendererStageTrackerProvider;
    /**
     * Two entries, keyed SIGNALS and RENDERER, each mapping to a cached tracker provider.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.g0_2, StageTracker>> stageTrackerMapProvider;
    public final Provider<StageTrackerRegistry> stageTrackerRegistryProvider;
    public final Provider<Set<ListenerPair<StageListener>>> registryStageListenersProvider;
    /**
     * Raw-typed set holding one element from StageDefaultsFactory and no whole sets. Only the
     * stage monitor reads it.
     */
    public final Provider stageDefaultsProvider;
    public final Provider<StageMonitor> stageMonitorProvider;
    /**
     * Raw-typed set with one element from TraceDefaultsFactory. Only the trace collector reads it.
     */
    public final Provider traceDefaultsProvider;
    public final Provider<TraceCollector> traceCollectorProvider;
    public final Provider<ListenerPair<StageListener>> stageMonitorListenerProvider;
    public final Provider<Set<ListenerPair<StageListener>>> sharedStageListenersProvider;
    /**
     * Cached. The timing reporter, the signal timing hub and the preload task therefore share one
     * timing source.
     */
    public final Provider<TimingSource> timingSourceProvider;
    public final Provider<TimingReporter> timingReporterProvider;
    public final Provider<ListenerPair<StageListener>> timingStageListenerProvider;
    public final Provider<Set<ListenerPair<StageListener>>> stageListenersProvider;
    public final Provider stageListenerBindingProvider;
    public final Provider<StageEmitter> stageEmitterProvider;
    public final Provider<Context> requestContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    /**
     * Cached. It is built from the stage emitter and request context and read only by the request
     * builder.
     */
    public final Provider<PendingValue<String>> pendingIdProvider;
    /**
     * Not cached, and built from the same contextModule and system info that build
     * deviceStateProvider. Its readers are the request builder, signal timing hub, timing
     * listener, load event reporter and both opt-out gmsg handlers.
     */
    public final Provider<AdConfig> adConfigProvider;
    /**
     * Cached. Its only reader is the request-state factory.
     */
    public final Provider<ConsentState> consentStateProvider;
    public final Provider<RequestState> requestStateProvider;
    /**
     * Not cached. The app-info signal and the response parser each hold this provider.
     */
    public final Provider<String> requestTokenProvider;
    public final Provider<AppInfoSignalSource> appInfoSignalProvider;
    public final Provider<DeviceSignalSource> deviceSignalProvider;
    public final Provider<NetworkSignalSource> networkSignalProvider;
    /**
     * Not cached. It is read by the key set, the scheduled, locale-device and composite signals,
     * and the request tracer.
     */
    public final Provider<String> configKeyProvider;
    public final Provider<Set<String>> configKeySetProvider;
    public final Provider<StorageSignalSource> storageSignalProvider;
    public final Provider<DeviceSignalSource> executorDeviceSignalProvider;
    public final Provider<ContextSignalSource> contextSignalProvider;
    /**
     * Raw-typed signal source over the one-key set. It enters the signal list under the local
     * alias keySetSignal.
     */
    public final Provider keySetSignalProvider;
    public final Provider<Bundle> requestBundleProvider;
    public final Provider<NetworkSignalSource> bundleNetworkSignalProvider;
    public final Provider<ClockSignalSource> clockSignalProvider;
    public final Provider<PackageSignalSource> packageSignalProvider;
    public final Provider<InputSignalSource> inputSignalProvider;
    public final Provider<DeviceSignalSource> configDeviceSignalProvider;
    public final Provider<ClockSignalSource> contextClockSignalProvider;
    public final Provider<PendingValue<String>> idleValueProvider;
    public final Provider<LocaleSignalSource> idleLocaleSignalProvider;
    public final Provider<StorageSignalSource> clockStorageSignalProvider;
    public final Provider<ScreenSignalSource> screenSignalProvider;
    public final Provider<SettingsSignalSource> settingsSignalProvider;
    public final Provider<StorageSignalSource> storageManagerSignalProvider;
    public final Provider<ExtrasSignalSource> extrasSignalProvider;
    public final Provider<BatterySignalSource> batterySignalProvider;
    public final Provider<BatterySignalSource> systemBatterySignalProvider;
    public final Provider<ScheduleConfig> scheduleConfigProvider;
    public final Provider<ScheduledSignalSource> scheduledSignalProvider;
    public final Provider<LocaleSignalSource> contextLocaleSignalProvider;
    public final Provider<ExtraParams> extraParamsProvider;
    public final Provider<ExtrasSignalSource> extraParamsSignalProvider;
    public final Provider<String> defaultStringProvider;
    public final Provider<LocaleSignalSource> versionLocaleSignalProvider;
    public final Provider<DeviceSignalSource> localeDeviceSignalProvider;
    public final Provider<LocaleSignalSource> remoteConfigLocaleSignalProvider;
    /**
     * The last of the thirty sources added to signalSourcesProvider.
     */
    public final Provider<CompositeSignalSource> compositeSignalProvider;
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    /**
     * Not cached. It pairs the UI executor with the thirty-source set, and the request builder
     * reads it.
     */
    public final Provider<SignalCollector> signalCollectorProvider;
    /**
     * Not cached. It is read by the signal timing hub and by the ad loader.
     */
    public final Provider<AdRequestBuilder> adRequestBuilderProvider;
    public final Provider<IdentifierSource> identifierSourceProvider;
    public final Provider<SignalCollector> identifierCollectorProvider;
    public final Provider<SignalTimingHub> signalTimingHubProvider;
    public final Provider<TimingListener> timingListenerProvider;
    public final Provider<ListenerPair<AdEventListener>> timingAdEventListenerProvider;
    /**
     * Its only reader is the ad event emitter.
     */
    public final Provider<Set<ListenerPair<AdEventListener>>> adEventListenersProvider;
    public final Provider<AdEventEmitter> adEventEmitterProvider;
    public final Provider<ListenerPair<AdLoadListener>> bindingLoadListenerProvider;
    public final Provider<ListenerPair<AdLoadListener>> trackerLoadListenerProvider;
    public final Provider<LoadEventReporter> loadEventReporterProvider;
    public final Provider<ListenerPair<AdLoadListener>> reporterLoadListenerProvider;
    public final Provider<ListenerPair<AdLoadListener>> visibilityLoadListenerProvider;
    public final Provider<Set<ListenerPair<AdLoadListener>>> sharedLoadListenersProvider;
    public final Provider<Set<ListenerPair<AdLoadListener>>> moduleLoadListenersProvider;
    public final Provider<ListenerPair<AdLoadListener>> configLoadListenerProvider;
    public final Provider storageLoadSourceProvider;
    public final Provider<ListenerPair<AdLoadListener>> storageLoadListenerProvider;
    /**
     * Read only by the load emitter.
     */
    public final Provider<Set<ListenerPair<AdLoadListener>>> loadListenersProvider;
    public final Provider<AdLoadEmitter> loadEmitterProvider;
    public final Provider<ListenerPair<AdFailureListener>> failureListenerProvider;
    public final Provider<Set<ListenerPair<AdFailureListener>>> failureListenersProvider;
    /**
     * Not cached. The request tracer reads it together with loadEmitterProvider.
     */
    public final Provider<AdFailureEmitter> failureEmitterProvider;
    public final Provider<AdRequestTracer> requestTracerProvider;
    public final Provider measurementHandlerProvider;
    public final Provider<Map<String, GmsgHandler>> primaryGmsgHandlersProvider;
    public final Provider<WebGmsgHandler> cookieHandlerProvider;
    public final Provider<WebGmsgHandler> renderInBrowserHandlerProvider;
    public final Provider<OptOutGmsgHandler> contentUrlOptOutHandlerProvider;
    public final Provider<OptOutGmsgHandler> contentVerticalOptOutHandlerProvider;
    public final Provider<ConsentGmsgHandler> consentConfigHandlerProvider;
    public final Provider<DebugGmsgHandler> inspectorGestureHandlerProvider;
    public final Provider<DebugGmsgHandler> testModeHandlerProvider;
    public final Provider<DebugGmsgHandler> policyViolationsHandlerProvider;
    public final Provider<Map<String, GmsgAction>> gmsgActionsProvider;
    public final Provider<GmsgRouter> gmsgRouterProvider;
    public final Provider<AdRequestSender> requestSenderProvider;
    public final Provider<RenderState> renderStateProvider;
    public final Provider<AdResponseFetcher> responseFetcherProvider;
    public final Provider<RequestOptions> requestOptionsProvider;
    public final Provider<ResponseParser> responseParserProvider;
    /**
     * Read by the banner, rewarded and RTB resolvers and by the first-party renderer.
     */
    public final Provider<BaseAdComponent> componentProvider;
    public final Provider<AdapterResolver> bannerAdapterResolverProvider;
    public final Provider<RendererStep> bannerRendererStepProvider;
    public final Provider<AdapterResolver> rewardedAdapterResolverProvider;
    public final Provider<RendererStep> rewardedRendererStepProvider;
    public final Provider<Renderer<LoadedAd>> thirdPartyRendererProvider;
    public final Provider<RtbAdapterResolver> rtbAdapterResolverProvider;
    public final Provider<RtbTimeout> rtbTimeoutProvider;
    public final Provider<Renderer<LoadedAd>> rtbRewardedRendererProvider;
    public final Provider<WebViewCreator> webViewCreatorProvider;
    public final Provider<AdClickHandler> clickHandlerProvider;
    public final Provider<FirstPartyAdFactory> firstPartyAdFactoryProvider;
    public final Provider<FirstPartyRenderer> firstPartyRendererProvider;
    public final Provider<RequestModule> requestModuleProvider;
    public final Provider<EventModule> eventModuleProvider;
    public final Provider<RecursiveRenderer> recursiveRendererProvider;
    public final Provider<Map<String, Renderer<LoadedAd>>> renderersProvider;
    public final Provider<RendererRegistry<LoadedAd>> rendererRegistryProvider;
    public final Provider<RenderPipeline<LoadedAd>> renderPipelineProvider;
    public final Provider<ListenerPair<AdImpressionListener>> bindingImpressionListenerProvider;
    public final Provider<ListenerPair<AdImpressionListener>> trackerImpressionListenerProvider;
    public final Provider<Set<ListenerPair<AdImpressionListener>>> impressionListenersProvider;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<ConfigOverride> configOverrideProvider;
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<CacheLoader> cacheLoaderProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<PreloadSource> preloadSourceProvider;
    public final Provider<AdRequestSender> preloadSenderProvider;
    public final Provider<PreloadTask> preloadTaskProvider;
    /**
     * One-entry map whose values are providers. Only the preload coordinator reads it.
     */
    public final Provider<Map<String, Provider<PreloadHandler>>> preloadHandlersProvider;
    public final Provider<PreloadCoordinator> preloadCoordinatorProvider;
    public final Provider<AdLoader<LoadedAd>> adLoaderProvider;
    public final Provider<Set<ListenerPair<ClickEventListener>>> sharedClickListenersProvider;
    public final Provider<Set<ListenerPair<ClickEventListener>>> moduleClickListenersProvider;
    public final Provider<ListenerPair<OpenEventListener>> bindingOpenListenerProvider;
    public final Provider<Set<ListenerPair<OpenEventListener>>> sharedOpenListenersProvider;
    public final Provider<Set<ListenerPair<OpenEventListener>>> moduleOpenListenersProvider;
    public final Provider<OpenEventSource> openEventSourceProvider;
    public final Provider<ListenerPair<OpenEventListener>> sourceOpenListenerProvider;
    public final Provider<ListenerPair<CloseEventListener>> bindingCloseListenerProvider;
    public final Provider<ListenerPair<CloseEventListener>> trackerCloseListenerProvider;
    public final Provider<Set<ListenerPair<CloseEventListener>>> sharedCloseListenersProvider;
    public final Provider<Set<ListenerPair<CloseEventListener>>> moduleCloseListenersProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> appEventListenersProvider;
    public final Provider<ListenerPair<VisibilityListener>> bindingVisibilityListenerProvider;
    public final Provider<ListenerPair<VisibilityListener>> trackerVisibilityListenerProvider;
    public final Provider<Set<ListenerPair<VisibilityListener>>> sharedVisibilityListenersProvider;
    public final Provider<Set<ListenerPair<VisibilityListener>>> moduleVisibilityListenersProvider;
    public final Provider<Set<ListenerPair<RewardListener>>> rewardListenersProvider;
    public final Provider<Set<ListenerPair<MuteListener>>> muteListenersProvider;
    public final Provider<ListenerPair<ImpressionEventListener>> bindingImpressionEventListenerProvider;
    public final Provider<ListenerPair<ImpressionEventListener>> trackerImpressionEventListenerProvider;
    public final Provider<ListenerPair<ImpressionEventListener>> visibilityImpressionEventListenerProvider;
    public final Provider<Set<ListenerPair<ImpressionEventListener>>> sharedImpressionEventListenersProvider;
    public final Provider<Set<ListenerPair<ImpressionEventListener>>> moduleImpressionEventListenersProvider;
    public final Provider<Set<ListenerPair<ImpressionEventListener>>> extraImpressionEventListenersProvider;
    public final Provider<ListenerPair<ImpressionEventListener>> timingImpressionEventListenerProvider;
    public final Provider<Set<ListenerPair<VideoEventListener>>> sharedVideoEventListenersProvider;
    public final Provider<Set<ListenerPair<VideoEventListener>>> moduleVideoEventListenersProvider;
    public final Provider<Set<ListenerPair<VideoEventListener>>> videoEventListenersProvider;
    public final Provider<VideoEventEmitter> videoEventEmitterProvider;
    public final Provider<Set<ListenerPair<AdMetadataListener>>> metadataListenersProvider;
    public final Provider<Set<ListenerPair<VideoController.Callbacks>>> videoCallbacksProvider;
    public final Provider<Set<ListenerPair<PaidEventListener>>> paidEventListenersProvider;
    public final Provider<Set<ListenerPair<TrackingListener>>> moduleTrackingListenersProvider;
    public final Provider<Set<ListenerPair<TrackingListener>>> trackingListenersProvider;
    public final Provider<TrackingEmitter> trackingEmitterProvider;
    public final Provider<Set<ListenerPair<AppOpenListener>>> appOpenListenersProvider;
    public final Provider<Set<ListenerPair<SwipeListener>>> swipeListenersProvider;

    /**
     * Fields are assigned in dependency order. Each provider is passed to a factory only after it
     * has been assigned, and a final field read before its assignment is still null. Moving a line
     * above the providers it uses would hand that factory a null dependency. listenerBindingModule
     * and deviceListenerBindingModule share a type, so swapping them still compiles;
     * deviceListenerBindingModule feeds only the device-state listener. requestInput and
     * extraParams may be null.
     */
    public AdRequestComponent(AppComponent component, ListenerBindingModule listenerBindingModule, ListenerBindingModule deviceListenerBindingModule, LoadListenerModule loadListenerModule, SharedListenerModule sharedListenerModule, EventModule eventModule, RequestModule requestModule, ContextModule contextModule, ConfigOverride configOverride, RequestInput requestInput, ExtraParams extraParams) {
        // These three fields are set first, but the body below mostly reads the parameters
        // directly. Where it reads this.component instead, that field refers to the same object as
        // the component parameter.
        this.component = component;
        this.requestModule = requestModule;
        this.eventModule = eventModule;
        Provider<Context> appContext = component.contextProvider;
        contextProvider = new ContextFactory(contextModule, appContext);
        Provider<SystemInfo> systemInfo = component.systemInfoProvider;
        // Not wrapped in CachingProvider, so no single DeviceState is kept here.
        this.deviceStateProvider = new DeviceStateFactory(contextModule, systemInfo);
        // Built from contextProvider and the uncached deviceStateProvider, both assigned just
        // above. Wrapping makes the monitor shared even though its device-state input is not.
        Provider monitorFactory = new PairedDependencyFactory(contextProvider, this.deviceStateProvider, 27);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // A factory is wrapped only when it is not already a CachingProvider, so no provider is
        // ever cached twice. Once wrapped, it hands every caller the single shared monitor the
        // class comment describes. The same check-then-wrap pattern recurs throughout this
        // constructor, and removing a wrap gives up that single instance.
        deviceStateMonitorProvider = !(monitorFactory instanceof CachingProvider) ? new CachingProvider<>(monitorFactory) : monitorFactory;
        // The double cast through raw Provider is unchecked and compiles whatever the factory
        // produces. A wrong element type would surface as a ClassCastException only where a caller
        // reads the value as the declared type. The same cast recurs for many listener and signal
        // providers below.
        deviceEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new ModuleProviderFactory(deviceListenerBindingModule, deviceStateMonitorProvider);
        // The package name comes from the uncached contextProvider. It feeds the context info and
        // the request builder.
        this.packageNameProvider = new PackageNameFactory(contextProvider);
        // Not cached. Many factories below read it, including ads config, config listener, consent
        // state, several signals, the load event reporter, tracer, third-party and first-party
        // renderers, preload task and ad loader.
        this.requestConfigProvider = new RequestConfigFactory(requestModule);
        adsConfigProvider = (Provider<com.google.android.gms.internal.ads.l_2>) (Provider) new SingleDependencyFactory(this.requestConfigProvider, 10);
        Provider versionFactory = VersionStringFactory.INSTANCE;
        // Cached, shared version string. It is read by the context info, the trace logger, the
        // version-locale signal and the request builder.
        versionStringProvider = !(versionFactory instanceof CachingProvider) ? new CachingProvider<>(versionFactory) : versionFactory;
        Provider<Context> contextSource = component.contextProvider;
        Provider<Clock> clock = component.clockProvider;
        // FiveDependencyFactory is also built with 11, 2 and 7 for the app-info signal, load event
        // reporter and preload task. The same class thus serves four providers that differ in
        // their inputs and in this trailing number.
        Provider contextInfoFactory = new FiveDependencyFactory(contextSource, this.packageNameProvider, clock, adsConfigProvider, versionStringProvider, 6);
        adContextInfoProvider = !(contextInfoFactory instanceof CachingProvider) ? new CachingProvider<>(contextInfoFactory) : contextInfoFactory;
        // requestInput may be null; ofNullable accepts it.
        this.requestInputProvider = InstanceProvider.ofNullable(requestInput);
        // Combines the cached context info with the request-input provider, which may hold null.
        Provider contextTrackerFactory = new TwoDependencyFactory(adContextInfoProvider, this.requestInputProvider, 13);
        // Cached, so there is one tracker per component. Every listener built from
        // adContextTrackerProvider observes this same tracker: context events, loads, impressions,
        // closes, visibility and impression events.
        this.adContextTrackerProvider = !(contextTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(contextTrackerFactory) : contextTrackerFactory;
        UiExecutorFactory uiExecutor = UiExecutorFactories.INSTANCE;
        // Cached. It pairs the shared tracker with the UI executor and becomes one of the five
        // single ad event listeners.
        Provider trackerListenerFactory = new TwoDependencyFactory(this.adContextTrackerProvider, uiExecutor, 11);
        this.contextTrackerEventListenerProvider = !(trackerListenerFactory instanceof CachingProvider) ? new CachingProvider<>(trackerListenerFactory) : trackerListenerFactory;
        Provider<ActivityTracker> activityTracker = component.activityTrackerProvider;
        // Reads the app activity tracker and the uncached device state. Caching the result gives
        // one visibility state to both the visibility tracker and the stage monitor.
        Provider visibilityStateFactory = new TwoDependencyFactory(activityTracker, this.deviceStateProvider, 14);
        visibilityStateProvider = !(visibilityStateFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityStateFactory) : visibilityStateFactory;
        Provider<ActivityTracker> trackerSource = component.activityTrackerProvider;
        Provider visibilityTrackerFactory = new DualDependencyFactory(visibilityStateProvider, trackerSource, 14);
        // Cached, and combined below with the cached traceReporterProvider in four listener
        // bindings: ad events, loads, failures and impression events. All four share one tracker
        // and one reporter.
        this.visibilityTrackerProvider = !(visibilityTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityTrackerFactory) : visibilityTrackerFactory;
        Provider traceLoggerFactory = new SingleDependencyFactory(versionStringProvider, 17);
        this.traceLoggerProvider = !(traceLoggerFactory instanceof CachingProvider) ? new CachingProvider<>(traceLoggerFactory) : traceLoggerFactory;
        Provider<TraceSink> traceSink = component.traceSinkProvider;
        // The trace reporter's inputs are the cached logger, the app trace sink and the uncached
        // device state.
        Provider traceReporterFactory = new ThreeDependencyFactory(this.traceLoggerProvider, traceSink, this.deviceStateProvider, 3);
        traceReporterProvider = !(traceReporterFactory instanceof CachingProvider) ? new CachingProvider<>(traceReporterFactory) : traceReporterFactory;
        // The visibility tracker, UI executor and trace reporter are passed in this order with 28
        // here, and with 26, 27 and 29 for the load, failure and impression-event listeners. Only
        // the trailing number tells these four factory calls apart.
        Provider visibilityListenerFactory = new TripleDependencyFactory(this.visibilityTrackerProvider, uiExecutor, traceReporterProvider, 28);
        this.visibilityEventListenerProvider = !(visibilityListenerFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityListenerFactory) : visibilityListenerFactory;
        Provider<ListenerRegistry> listenerRegistry = component.listenerRegistryProvider;
        Provider<EventExecutor> eventExecutor = component.eventExecutorProvider;
        Provider sharedStateFactory = new DualDependencyFactory(listenerRegistry, eventExecutor, 16);
        // Cached, so one SharedListenerState backs every SharedListenerSetFactory in this
        // component. The shared sets for ad events, stages, loads, clicks, opens, closes,
        // visibility, impression events and video therefore draw on the same registry and event
        // executor.
        sharedListenerStateProvider = !(sharedStateFactory instanceof CachingProvider) ? new CachingProvider<>(sharedStateFactory) : sharedStateFactory;
        // SharedListenerSetFactory is built nine times from sharedListenerModule, this shared
        // state and the UI executor. The trailing numbers 0 to 8 are each used once, and that
        // number is the only argument that differs between the nine sets.
        this.sharedAdEventListenersProvider = (Provider<Set<ListenerPair<AdEventListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, uiExecutor, 1);
        // EventModuleSetFactory is built seventeen times from eventModule, each time with a
        // different trailing number. Each result is cast to the listener-set type of the field it
        // fills.
        this.moduleAdEventListenersProvider = (Provider<Set<ListenerPair<AdEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 5);
        Provider<RemoteConfig> remoteConfig = component.remoteConfigProvider;
        Provider configListenerFactory = new TwoDependencyFactory(remoteConfig, this.requestConfigProvider, 17);
        this.configListenerProvider = !(configListenerFactory instanceof CachingProvider) ? new CachingProvider<>(configListenerFactory) : configListenerFactory;
        this.configEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new DualDependencyFactory(this.configListenerProvider, uiExecutor, 17);
        Provider signalsTrackerFactory = SignalsStageTrackerFactory.INSTANCE;
        // Both stage trackers come from INSTANCE factories and are cached, so the map below holds
        // the same two cached providers for the life of this component.
        signalsStageTrackerProvider = !(signalsTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(signalsTrackerFactory) : signalsTrackerFactory;
        Provider rendererTrackerFactory = RendererStageTrackerFactory.INSTANCE;
        rendererStageTrackerProvider = !(rendererTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(rendererTrackerFactory) : rendererTrackerFactory;
        int mapMarker = MapProvider.LOAD_MARKER;
        // LinkedHashMap keeps insertion order, so SIGNALS is iterated before RENDERER. The values
        // are the cached tracker providers, not trackers.
        LinkedHashMap stageTrackers = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(2));
        stageTrackers.put(com.google.android.gms.internal.ads.g0_2.SIGNALS, signalsStageTrackerProvider);
        stageTrackers.put(com.google.android.gms.internal.ads.g0_2.RENDERER, rendererStageTrackerProvider);
        stageTrackerMapProvider = new MapProvider<>(stageTrackers);
        // The registry is not cached. It is built from the cached context info and the two-entry
        // tracker map.
        stageTrackerRegistryProvider = new StageTrackerRegistryFactory(adContextInfoProvider, stageTrackerMapProvider);
        // The registry listener set is cached and joins the stage listener set as a whole set, not
        // as a single element.
        Provider registryListenersFactory = new DualDependencyFactory(uiExecutor, stageTrackerRegistryProvider, 13);
        registryStageListenersProvider = !(registryListenersFactory instanceof CachingProvider) ? new CachingProvider<>(registryListenersFactory) : registryListenersFactory;
        int setMarker = SetProvider.LOAD_MARKER;
        ArrayList stageDefaultProviders = new ArrayList<>(1);
        // Collections.emptyList is immutable, so this list cannot take a whole-set provider.
        // Adding one would need an ArrayList like stageListenerCollections.
        List stageDefaultCollections = Collections.emptyList();
        stageDefaultProviders.add(StageDefaultsFactory.INSTANCE);
        stageDefaultsProvider = new SetProvider<>(stageDefaultProviders, stageDefaultCollections);
        Provider<BackgroundExecutor> backgroundExecutor = component.backgroundExecutorProvider;
        // The stage monitor's inputs are the cached visibility state, the one-element defaults set
        // and the app background executor.
        Provider stageMonitorFactory = new ThreeDependencyFactory(visibilityStateProvider, stageDefaultsProvider, backgroundExecutor, 1);
        stageMonitorProvider = !(stageMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(stageMonitorFactory) : stageMonitorFactory;
        List traceDefaultProviders = new ArrayList<>(1);
        List traceDefaultCollections = Collections.emptyList();
        traceDefaultProviders.add(TraceDefaultsFactory.INSTANCE);
        traceDefaultsProvider = new SetProvider<>(traceDefaultProviders, traceDefaultCollections);
        // The trace collector joins the one-element trace defaults set with the cached trace
        // logger.
        Provider traceCollectorFactory = new DualDependencyFactory(traceDefaultsProvider, this.traceLoggerProvider, 20);
        traceCollectorProvider = !(traceCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(traceCollectorFactory) : traceCollectorFactory;
        // Cached. This listener carries the monitor, the UI executor and the trace collector, and
        // becomes one of the two single stage listeners.
        Provider monitorListenerFactory = new ThreeDependencyFactory(stageMonitorProvider, uiExecutor, traceCollectorProvider, 0);
        stageMonitorListenerProvider = !(monitorListenerFactory instanceof CachingProvider) ? new CachingProvider<>(monitorListenerFactory) : monitorListenerFactory;
        sharedStageListenersProvider = (Provider<Set<ListenerPair<StageListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, uiExecutor, 8);
        Provider timingSourceFactory = TimingSourceFactory.INSTANCE;
        timingSourceProvider = !(timingSourceFactory instanceof CachingProvider) ? new CachingProvider<>(timingSourceFactory) : timingSourceFactory;
        // timingReporterProvider is not wrapped, but the timing stage listener built on it is, so
        // stage timing goes through one listener instance.
        timingReporterProvider = new TimingReporterFactory(timingSourceProvider);
        Provider timingListenerFactory = new DualDependencyFactory(timingReporterProvider, uiExecutor, 21);
        timingStageListenerProvider = !(timingListenerFactory instanceof CachingProvider) ? new CachingProvider<>(timingListenerFactory) : timingListenerFactory;
        // SetProvider takes two lists. The first holds providers that each add one element, and
        // the second holds providers that add a whole set. The lists fill independently, so
        // interleaving the adds below changes neither list's order. Both capacities of 2 equal the
        // adds.
        List stageListenerProviders = new ArrayList<>(2);
        List stageListenerCollections = new ArrayList<>(2);
        stageListenerCollections.add(registryStageListenersProvider);
        stageListenerProviders.add(stageMonitorListenerProvider);
        stageListenerCollections.add(sharedStageListenersProvider);
        stageListenerProviders.add(timingStageListenerProvider);
        // The stage set therefore holds the monitor and timing listeners plus every element of the
        // registry and shared sets.
        stageListenersProvider = new SetProvider<>(stageListenerProviders, stageListenerCollections);
        // Binds that set for the stage emitter. The binding is not cached, while the emitter that
        // reads it is.
        stageListenerBindingProvider = new StageListenerBindingFactory(stageListenersProvider);
        Provider<ScheduledExecutorService> scheduledExecutor = this.component.scheduledExecutorProvider;
        // The stage emitter's inputs are the UI executor, the app scheduled executor and the stage
        // listener binding.
        Provider stageEmitterFactory = new ThreeDependencyFactory(uiExecutor, scheduledExecutor, stageListenerBindingProvider, 17);
        // Cached, so one StageEmitter is shared by the pending id, the request builder, both
        // mediation steps, the RTB renderer, the render pipeline and the ad loader.
        stageEmitterProvider = !(stageEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(stageEmitterFactory) : stageEmitterFactory;
        ModuleProviderFactory requestContextFactory = new ModuleProviderFactory(requestModule, contextProvider);
        // The cast to Object lets instanceof compile even when ModuleProviderFactory and
        // CachingProvider are unrelated classes. Either branch yields a caching provider, so
        // everything built on requestContextProvider shares one Context per component.
        requestContextProvider = (Object) requestContextFactory instanceof CachingProvider ? (Provider<Context>) (Provider) requestContextFactory : new CachingProvider<>(requestContextFactory);
        // Not cached. It is read by the package-info factory, the package signal and, through the
        // applicationInfo alias, the request builder.
        applicationInfoProvider = new ApplicationInfoFactory(requestContextProvider);
        // Package info is cached, though its application-info input is not.
        Provider packageInfoFactory = new DualDependencyFactory(requestContextProvider, applicationInfoProvider, 19);
        packageInfoProvider = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory) : packageInfoFactory;
        Provider pendingIdFactory = new TwoDependencyFactory(stageEmitterProvider, requestContextProvider, 18);
        pendingIdProvider = !(pendingIdFactory instanceof CachingProvider) ? new CachingProvider<>(pendingIdFactory) : pendingIdFactory;
        Provider<SystemInfo> systemInfoSource = this.component.systemInfoProvider;
        adConfigProvider = new AdConfigFactory(contextModule, systemInfoSource);
        Provider<BackgroundExecutor> consentExecutor = this.component.backgroundExecutorProvider;
        // Consent state reads the background executor, the uncached device state and the request
        // config. It is cached, so the request state built on it reads one consent state.
        Provider consentStateFactory = new TripleDependencyFactory(consentExecutor, this.deviceStateProvider, this.requestConfigProvider, 12);
        consentStateProvider = !(consentStateFactory instanceof CachingProvider) ? new CachingProvider<>(consentStateFactory) : consentStateFactory;
        Provider<BackgroundExecutor> requestStateExecutor = this.component.backgroundExecutorProvider;
        PairedDependencyFactory requestStateFactory = new PairedDependencyFactory(requestStateExecutor, consentStateProvider, 1);
        // Same cast-and-wrap as requestContextProvider. One RequestState is shared by the request
        // token, the app-info signal and every listener-binding factory that takes
        // requestStateProvider.
        requestStateProvider = (Object) requestStateFactory instanceof CachingProvider ? (Provider<RequestState>) (Provider) requestStateFactory : new CachingProvider<>(requestStateFactory);
        // The token is not cached. It joins requestModule with the shared request state.
        requestTokenProvider = new RequestTokenFactory(requestModule, requestStateProvider);
        Provider<String> appVersion = this.component.appVersionProvider;
        Provider<AdConfig> adConfig = adConfigProvider;
        // The app-info signal takes five inputs: token, app version, request state, device-state
        // monitor and request config. The adConfig local captured just above is for the request
        // builder, not for this factory.
        appInfoSignalProvider = (Provider<AppInfoSignalSource>) (Provider) new FiveDependencyFactory(requestTokenProvider, appVersion, requestStateProvider, deviceStateMonitorProvider, this.requestConfigProvider, 11);
        Provider<SignalCacheSource<CachedSignal>> cachedSignals = this.component.cachedSignalSourceProvider;
        Provider<SystemInfo> deviceSystemInfo = this.component.systemInfoProvider;
        // cachedSignals is an input here and is also added further down to the signal list as a
        // source in its own right.
        this.deviceSignalProvider = (Provider<DeviceSignalSource>) (Provider) new FourDependencyFactory(cachedSignals, this.requestConfigProvider, contextProvider, deviceSystemInfo, 21);
        Provider<BackgroundExecutor> networkExecutor = this.component.backgroundExecutorProvider;
        // Added to the signal list later through the alias networkSignal, which is taken after
        // this assignment.
        this.networkSignalProvider = (Provider<NetworkSignalSource>) (Provider) new DualDependencyFactory(networkExecutor, this.requestConfigProvider, 22);
        this.configKeyProvider = (Provider<String>) (Provider) new SingleDependencyFactory(this.requestConfigProvider, 11);
        List configKeyProviders = new ArrayList<>(1);
        List configKeyCollections = Collections.emptyList();
        configKeyProviders.add(this.configKeyProvider);
        Provider<String> configKey = this.configKeyProvider;
        // A set with exactly one element, the config key and no whole sets. The storage signal and
        // the key-set signal read it.
        this.configKeySetProvider = new SetProvider<>(configKeyProviders, configKeyCollections);
        Provider<ListeningExecutor> listeningExecutor = this.component.listeningExecutorProvider;
        Provider<NetworkSignalSource> networkSignal = this.networkSignalProvider;
        // The storage signal reads the listening executor, contextProvider and the one-key set.
        this.storageSignalProvider = (Provider<StorageSignalSource>) (Provider) new ThreeDependencyFactory(listeningExecutor, contextProvider, this.configKeySetProvider, 10);
        Provider<ListeningExecutor> deviceListeningExecutor = this.component.listeningExecutorProvider;
        Provider<PermissionChecker> permissionChecker = this.component.permissionCheckerProvider;
        Provider<NetworkMonitor> networkMonitor = this.component.networkMonitorProvider;
        Provider<SignalOptions> signalOptions = this.component.signalOptionsProvider;
        // Four app-component inputs and none from this component: listening executor, permission
        // checker, network monitor and signal options.
        executorDeviceSignalProvider = (Provider<DeviceSignalSource>) (Provider) new FourDependencyFactory(deviceListeningExecutor, permissionChecker, networkMonitor, signalOptions, 22);
        // Uses the cached requestContextProvider, while the clock, screen and context-locale
        // signals below use the uncached contextProvider.
        contextSignalProvider = (Provider<ContextSignalSource>) (Provider) new DualDependencyFactory(requestContextProvider, uiExecutor, 23);
        this.keySetSignalProvider = new SingleDependencyFactory(this.configKeySetProvider, 21);
        // The bundle comes straight from requestModule and is not cached. The bundle-network
        // signal is its only reader.
        requestBundleProvider = new RequestBundleFactory(requestModule);
        Provider keySetSignal = this.keySetSignalProvider;
        this.bundleNetworkSignalProvider = (Provider<NetworkSignalSource>) (Provider) new DualDependencyFactory(uiExecutor, requestBundleProvider, 24);
        this.clockSignalProvider = (Provider<ClockSignalSource>) (Provider) new TwoDependencyFactory(contextProvider, uiExecutor, 23);
        // Both package sources go in: the uncached application info and the cached package info.
        this.packageSignalProvider = (Provider<PackageSignalSource>) (Provider) new TwoDependencyFactory(applicationInfoProvider, packageInfoProvider, 25);
        // Wraps the same nullable request-input provider that the context tracker reads.
        inputSignalProvider = (Provider<InputSignalSource>) (Provider) new SingleDependencyFactory(this.requestInputProvider, 26);
        // These locals alias providers already assigned above. They are read later when the
        // request builder and the signal list are assembled, and each points at the same object as
        // its field.
        Provider<Clock> signalClock = this.component.clockProvider;
        Provider<PendingValue<String>> pendingId = pendingIdProvider;
        Provider<PackageInfo> packageInfo = packageInfoProvider;
        Provider<ApplicationInfo> applicationInfo = applicationInfoProvider;
        Provider<NetworkSignalSource> bundleNetworkSignal = this.bundleNetworkSignalProvider;
        Provider<PackageSignalSource> packageSignal = this.packageSignalProvider;
        Provider<ClockSignalSource> clockSignal = this.clockSignalProvider;
        // Reads the request config, the app clock and the uncached device state, together with the
        // UI executor.
        configDeviceSignalProvider = (Provider<DeviceSignalSource>) (Provider) new FourDependencyFactory(uiExecutor, this.requestConfigProvider, signalClock, this.deviceStateProvider, 23);
        this.contextClockSignalProvider = (Provider<ClockSignalSource>) (Provider) new TwoDependencyFactory(uiExecutor, contextProvider, 21);
        Provider<IdleExecutor> idleExecutor = this.component.idleExecutorProvider;
        // The idle value is cached and feeds only the idle-locale signal.
        Provider idleValueFactory = new ThreeDependencyFactory(idleExecutor, contextProvider, uiExecutor, 2);
        idleValueProvider = !(idleValueFactory instanceof CachingProvider) ? new CachingProvider<>(idleValueFactory) : idleValueFactory;
        this.idleLocaleSignalProvider = (Provider<LocaleSignalSource>) (Provider) new PairedDependencyFactory(idleValueProvider, uiExecutor, 22);
        Provider<Clock> storageClock = this.component.clockProvider;
        Provider<ClockSignalSource> contextClockSignal = this.contextClockSignalProvider;
        // The clock-storage signal takes the UI executor, contextProvider and the app clock.
        this.clockStorageSignalProvider = (Provider<StorageSignalSource>) (Provider) new ThreeDependencyFactory(uiExecutor, contextProvider, storageClock, 12);
        this.screenSignalProvider = (Provider<ScreenSignalSource>) (Provider) new PairedDependencyFactory(uiExecutor, contextProvider, 26);
        this.settingsSignalProvider = (Provider<SettingsSignalSource>) (Provider) new SingleDependencyFactory(uiExecutor, 25);
        Provider<StorageManager> storageManager = this.component.storageManagerProvider;
        Provider<StorageSignalSource> clockStorageSignal = this.clockStorageSignalProvider;
        Provider<StageEmitter> stageEmitter = stageEmitterProvider;
        Provider<ScreenSignalSource> screenSignal = this.screenSignalProvider;
        // This storage signal differs from the other two by its app storage-manager input.
        this.storageManagerSignalProvider = (Provider<StorageSignalSource>) (Provider) new ThreeDependencyFactory(storageManager, uiExecutor, contextProvider, 11);
        this.extrasSignalProvider = (Provider<ExtrasSignalSource>) (Provider) new SingleDependencyFactory(uiExecutor, 24);
        Provider<BatteryMonitor> batteryMonitor = this.component.batteryMonitorProvider;
        Provider<StorageSignalSource> storageManagerSignal = this.storageManagerSignalProvider;
        // There are two battery signals, one over the app battery monitor and one over system
        // info, and both are added to the signal list.
        this.batterySignalProvider = (Provider<BatterySignalSource>) (Provider) new TwoDependencyFactory(uiExecutor, batteryMonitor, 24);
        Provider<SystemInfo> batterySystemInfo = this.component.systemInfoProvider;
        Provider<ExtrasSignalSource> extrasSignal = this.extrasSignalProvider;
        this.systemBatterySignalProvider = (Provider<BatterySignalSource>) (Provider) new TwoDependencyFactory(uiExecutor, batterySystemInfo, 20);
        Provider<PermissionChecker> schedulePermissionChecker = this.component.permissionCheckerProvider;
        Provider<BatterySignalSource> systemBatterySignal = this.systemBatterySignalProvider;
        // The schedule config reads only the permission checker.
        Provider scheduleConfigFactory = new SingleDependencyFactory(schedulePermissionChecker, 18);
        scheduleConfigProvider = !(scheduleConfigFactory instanceof CachingProvider) ? new CachingProvider<>(scheduleConfigFactory) : scheduleConfigFactory;
        Provider<ScheduledExecutorService> signalScheduler = this.component.scheduledExecutorProvider;
        Provider<LocationSource> locationSource = this.component.locationSourceProvider;
        Provider<BatterySignalSource> batterySignal = this.batterySignalProvider;
        Provider<PermissionChecker> signalPermissionChecker = this.component.permissionCheckerProvider;
        Provider<SettingsSignalSource> settingsSignal = this.settingsSignalProvider;
        Provider<LocaleSignalSource> idleLocaleSignal = this.idleLocaleSignalProvider;
        // Eight inputs, including the config key and the cached schedule config. The permission
        // checker is read into three separate locals in this constructor, all from the same
        // app-component field.
        this.scheduledSignalProvider = (Provider<ScheduledSignalSource>) (Provider) new EightDependencyFactory(uiExecutor, signalScheduler, configKey, locationSource, requestContextProvider, this.requestConfigProvider, scheduleConfigProvider, signalPermissionChecker, 2);
        contextLocaleSignalProvider = (Provider<LocaleSignalSource>) (Provider) new PairedDependencyFactory(uiExecutor, contextProvider, 25);
        // extraParams may be null; ofNullable accepts it.
        extraParamsProvider = InstanceProvider.ofNullable(extraParams);
        // Signal over the nullable extraParams provider.
        extraParamsSignalProvider = (Provider<ExtrasSignalSource>) (Provider) new SingleDependencyFactory(extraParamsProvider, 22);
        Provider defaultStringFactory = DefaultStringFactory.INSTANCE;
        // The default string is cached and pairs with the version string in the version-locale
        // signal.
        defaultStringProvider = !(defaultStringFactory instanceof CachingProvider) ? new CachingProvider<>(defaultStringFactory) : defaultStringFactory;
        Provider<ScheduledSignalSource> scheduledSignal = this.scheduledSignalProvider;
        Provider<ExtrasSignalSource> extraParamsSignal = extraParamsSignalProvider;
        versionLocaleSignalProvider = (Provider<LocaleSignalSource>) (Provider) new DualDependencyFactory(versionStringProvider, defaultStringProvider, 25);
        Provider<LocaleInfo> localeInfo = this.component.localeInfoProvider;
        Provider<LocaleSignalSource> versionLocaleSignal = versionLocaleSignalProvider;
        FourDependencyFactory localeSignalFactory;
        // localeDeviceSignal and localeSignalFactory refer to the same factory. It enters the
        // signal sources under the name localeDeviceSignal.
        FourDependencyFactory localeDeviceSignal = localeSignalFactory = new FourDependencyFactory(uiExecutor, localeInfo, this.requestConfigProvider, configKey, 24);
        localeDeviceSignalProvider = (Provider<DeviceSignalSource>) (Provider) localeSignalFactory;
        Provider<ListeningExecutor> remoteListeningExecutor = this.component.listeningExecutorProvider;
        Provider<RemoteConfig> signalRemoteConfig = this.component.remoteConfigProvider;
        // The remote-config locale signal takes the app listening executor and remote config.
        remoteConfigLocaleSignalProvider = (Provider<LocaleSignalSource>) (Provider) new PairedDependencyFactory(remoteListeningExecutor, signalRemoteConfig, 24);
        Provider<ScheduledExecutorService> compositeScheduler = this.component.scheduledExecutorProvider;
        Provider<EventExecutor> compositeEventExecutor = this.component.eventExecutorProvider;
        Provider<LocaleSignalSource> contextLocaleSignal = contextLocaleSignalProvider;
        Provider<LocaleSignalSource> remoteConfigLocaleSignal = remoteConfigLocaleSignalProvider;
        // Six inputs. Like the scheduled signal, it reads the config key, request context and
        // request config.
        compositeSignalProvider = (Provider<CompositeSignalSource>) (Provider) new SixDependencyFactory(uiExecutor, compositeScheduler, configKey, requestContextProvider, this.requestConfigProvider, compositeEventExecutor, 4);
        // All 30 sources are single-element providers and none are sets, so the capacity of 30
        // equals the adds. A source not added here is not passed to signalCollectorProvider.
        // Several entries are locals captured earlier that point at the same provider as the field
        // they were copied from.
        List signalSourceProviders = new ArrayList<>(30);
        List signalSourceCollections = Collections.emptyList();
        signalSourceProviders.add(appInfoSignalProvider);
        signalSourceProviders.add(this.deviceSignalProvider);
        signalSourceProviders.add(networkSignal);
        signalSourceProviders.add(this.storageSignalProvider);
        signalSourceProviders.add(executorDeviceSignalProvider);
        signalSourceProviders.add(contextSignalProvider);
        signalSourceProviders.add(keySetSignal);
        signalSourceProviders.add(bundleNetworkSignal);
        signalSourceProviders.add(clockSignal);
        signalSourceProviders.add(packageSignal);
        signalSourceProviders.add(inputSignalProvider);
        signalSourceProviders.add(configDeviceSignalProvider);
        signalSourceProviders.add(contextClockSignal);
        signalSourceProviders.add(idleLocaleSignal);
        signalSourceProviders.add(clockStorageSignal);
        // Two app-component providers go in directly rather than through local aliases.
        // cachedSignalSourceProvider is also an input to deviceSignalProvider.
        signalSourceProviders.add(this.component.cachedSignalSourceProvider);
        signalSourceProviders.add(screenSignal);
        signalSourceProviders.add(this.component.extraSignalSourceProvider);
        signalSourceProviders.add(settingsSignal);
        signalSourceProviders.add(storageManagerSignal);
        signalSourceProviders.add(extrasSignal);
        signalSourceProviders.add(batterySignal);
        signalSourceProviders.add(systemBatterySignal);
        signalSourceProviders.add(scheduledSignal);
        signalSourceProviders.add(contextLocaleSignal);
        signalSourceProviders.add(extraParamsSignal);
        signalSourceProviders.add(versionLocaleSignal);
        signalSourceProviders.add(localeDeviceSignal);
        signalSourceProviders.add(remoteConfigLocaleSignal);
        signalSourceProviders.add(compositeSignalProvider);
        // This set is not cached, and neither is the collector that reads it.
        signalSourcesProvider = new SetProvider<>(signalSourceProviders, signalSourceCollections);
        UiExecutorFactory executor;
        // executor is assigned the UI executor factory inline here. Every later use of executor
        // below is that same UI executor, not a different one.
        signalCollectorProvider = new SignalCollectorFactory<>((Provider) (executor = uiExecutor), signalSourcesProvider);
        Provider<Clock> requestClock = this.component.clockProvider;
        ConstantFactory requestParams = RequestParamFactories.INSTANCE;
        // Ten inputs. The request-parameter INSTANCE is cast to raw Provider to fit, and
        // stageEmitter, applicationInfo, packageInfo, pendingId and adConfig are the locals
        // captured above.
        adRequestBuilderProvider = new AdRequestBuilderFactory(stageEmitter, requestClock, applicationInfo, this.packageNameProvider, (Provider) requestParams, packageInfo, pendingId, adConfig, versionStringProvider, signalCollectorProvider);
        identifierSourceProvider = new IdentifierSourceFactory(contextProvider);
        Provider<ListeningExecutor> lightweightExecutor = this.component.lightweightExecutorProvider;
        // Joins the uncached identifier source with the app lightweight executor. Neither provider
        // is cached.
        identifierCollectorProvider = new IdentifierCollectorFactory(identifierSourceProvider, lightweightExecutor);
        // The signal timing hub takes five inputs, including the request builder and the
        // identifier collector. It is not cached, but the timing listener built on it is.
        signalTimingHubProvider = new SignalTimingHubFactory(contextProvider, adRequestBuilderProvider, timingSourceProvider, identifierCollectorProvider, adConfigProvider);
        Provider timingHubListenerFactory = new PairedDependencyFactory(signalTimingHubProvider, adConfigProvider, 20);
        timingListenerProvider = !(timingHubListenerFactory instanceof CachingProvider) ? new CachingProvider<>(timingHubListenerFactory) : timingHubListenerFactory;
        // Reuses the cached timing listener, which also backs
        // timingImpressionEventListenerProvider.
        Provider timingAdListenerFactory = new TwoDependencyFactory(timingListenerProvider, executor, 19);
        timingAdEventListenerProvider = !(timingAdListenerFactory instanceof CachingProvider) ? new CachingProvider<>(timingAdListenerFactory) : timingAdListenerFactory;
        // Five single listeners (device, context tracker, visibility, config, timing) and two
        // whole sets (shared and module). These match the capacities 5 and 2.
        List adEventListenerProviders = new ArrayList<>(5);
        List adEventListenerCollections = new ArrayList<>(2);
        adEventListenerProviders.add(deviceEventListenerProvider);
        adEventListenerProviders.add(this.contextTrackerEventListenerProvider);
        adEventListenerProviders.add(this.visibilityEventListenerProvider);
        adEventListenerCollections.add(this.sharedAdEventListenersProvider);
        adEventListenerCollections.add(this.moduleAdEventListenersProvider);
        adEventListenerProviders.add(this.configEventListenerProvider);
        adEventListenerProviders.add(timingAdEventListenerProvider);
        adEventListenersProvider = new SetProvider<>(adEventListenerProviders, adEventListenerCollections);
        // Built from eventModule and the listener set, then cached. The render pipeline and
        // getAdEventEmitter read this provider.
        Provider adEventEmitterFactory = new ModuleProviderFactory(eventModule, adEventListenersProvider);
        adEventEmitterProvider = !(adEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        // listenerBindingModule with requestStateProvider feeds six listener providers, through
        // ModuleListenerFactory, ModuleCallbackFactory and ModuleEventFactory with trailing 0 or
        // 1. This one fills the load slot.
        bindingLoadListenerProvider = (Provider<ListenerPair<AdLoadListener>>) (Provider) new ModuleListenerFactory(listenerBindingModule, requestStateProvider, 1);
        // The tracker-based listeners for loads, impressions, closes, visibility and impression
        // events each pair the shared context tracker with the UI executor and are cached.
        Provider trackerLoadListenerFactory = new PairedDependencyFactory(this.adContextTrackerProvider, executor, 13);
        trackerLoadListenerProvider = !(trackerLoadListenerFactory instanceof CachingProvider) ? new CachingProvider<>(trackerLoadListenerFactory) : trackerLoadListenerFactory;
        Provider<Clock> reporterClock = this.component.clockProvider;
        Provider<NetworkMonitor> reporterNetworkMonitor = this.component.networkMonitorProvider;
        // The load event reporter takes five inputs and is cached. Its only reader is the reporter
        // load listener.
        Provider loadEventReporterFactory = new FiveDependencyFactory(contextProvider, this.requestConfigProvider, reporterClock, adConfigProvider, reporterNetworkMonitor, 2);
        loadEventReporterProvider = !(loadEventReporterFactory instanceof CachingProvider) ? new CachingProvider<>(loadEventReporterFactory) : loadEventReporterFactory;
        // The only use of loadListenerModule in this component.
        Provider reporterLoadListenerFactory = new LoadListenerFactory(loadListenerModule, loadEventReporterProvider);
        reporterLoadListenerProvider = !(reporterLoadListenerFactory instanceof CachingProvider) ? new CachingProvider<>(reporterLoadListenerFactory) : reporterLoadListenerFactory;
        Provider visibilityLoadListenerFactory = new TripleDependencyFactory(this.visibilityTrackerProvider, executor, traceReporterProvider, 26);
        visibilityLoadListenerProvider = !(visibilityLoadListenerFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityLoadListenerFactory) : visibilityLoadListenerFactory;
        sharedLoadListenersProvider = (Provider<Set<ListenerPair<AdLoadListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 4);
        moduleLoadListenersProvider = (Provider<Set<ListenerPair<AdLoadListener>>>) (Provider) new EventModuleSetFactory(eventModule, 14);
        // Reads the cached configListenerProvider but is not wrapped itself.
        configLoadListenerProvider = (Provider<ListenerPair<AdLoadListener>>) (Provider) new PairedDependencyFactory(this.configListenerProvider, executor, 15);
        Provider<StorageManager> loadStorageManager = this.component.storageManagerProvider;
        // Raw-typed and not cached. The storage load listener reads it.
        this.storageLoadSourceProvider = new StorageLoadSourceFactory(contextProvider, loadStorageManager);
        Provider storageLoadListenerFactory = new PairedDependencyFactory(this.storageLoadSourceProvider, executor, 17);
        this.storageLoadListenerProvider = !(storageLoadListenerFactory instanceof CachingProvider) ? new CachingProvider<>(storageLoadListenerFactory) : storageLoadListenerFactory;
        // Six single listeners and two whole sets, matching the capacities 6 and 2.
        List loadListenerProviders = new ArrayList<>(6);
        List loadListenerCollections = new ArrayList<>(2);
        loadListenerProviders.add(bindingLoadListenerProvider);
        loadListenerProviders.add(trackerLoadListenerProvider);
        loadListenerProviders.add(reporterLoadListenerProvider);
        loadListenerProviders.add(visibilityLoadListenerProvider);
        loadListenerCollections.add(sharedLoadListenersProvider);
        loadListenerCollections.add(moduleLoadListenersProvider);
        loadListenerProviders.add(configLoadListenerProvider);
        loadListenerProviders.add(this.storageLoadListenerProvider);
        this.loadListenersProvider = new SetProvider<>(loadListenerProviders, loadListenerCollections);
        // The load emitter is not cached. The request tracer and the preload coordinator each
        // receive this provider.
        loadEmitterProvider = new AdLoadEmitterFactory(this.loadListenersProvider);
        // From here on, caching uses CachingProvider.of rather than the inline instanceof check.
        failureListenerProvider = CachingProvider.of(new TripleDependencyFactory(this.visibilityTrackerProvider, executor, traceReporterProvider, 27));
        // builder(1, 0) means one single provider and no sets. It matches the single addProvider
        // call, so the failure emitter sees only the visibility-based listener.
        SetProviderBuilder failureListenerSet = SetProvider.builder(1, 0);
        failureListenerSet.addProvider(failureListenerProvider);
        failureListenersProvider = failureListenerSet.build();
        failureEmitterProvider = new AdFailureEmitterFactory(failureListenersProvider);
        // Request history is fetched again, through a separate accessor call, for the recursive
        // renderer.
        Provider adRequestHistory = AppComponent.adRequestHistoryProvider(this.component);
        Provider appSettings = AppComponent.appSettingsProvider(this.component);
        // Eight inputs, the last two being the load and failure emitters. executor is cast to raw
        // Provider here, as it is for the render pipeline, cache manager, preload sender and
        // preload coordinator.
        requestTracerProvider = new AdRequestTracerFactory(adRequestHistory, contextProvider, appSettings, this.requestConfigProvider, (Provider) executor, this.configKeyProvider, loadEmitterProvider, failureEmitterProvider);
        Provider measurementSettings = AppComponent.measurementSettingsProvider(this.component);
        // The measurement handler is not cached and is the only entry of the primary handler map.
        this.measurementHandlerProvider = new SingleInputFactory(measurementSettings, 8);
        // builder(1) holds this one entry. The router receives this map and the eight-entry action
        // map as separate arguments. Each key is the exact name its handler is registered under.
        MapProviderBuilder primaryHandlers = MapProvider.builder(1);
        primaryHandlers.put("setAppMeasurementNPA", this.measurementHandlerProvider);
        this.primaryGmsgHandlersProvider = primaryHandlers.build();
        // The cookie handler reads the cached request context.
        cookieHandlerProvider = (Provider<WebGmsgHandler>) (Provider) new SingleInputFactory(requestContextProvider, 9);
        Provider browserSettings = AppComponent.browserSettingsProvider(this.component);
        renderInBrowserHandlerProvider = (Provider<WebGmsgHandler>) (Provider) new SingleInputFactory(browserSettings, 7);
        // Of the two opt-out handlers over adConfigProvider, only the content-URL one is cached.
        contentUrlOptOutHandlerProvider = CachingProvider.of(new SingleInputFactory(adConfigProvider, 2));
        this.contentVerticalOptOutHandlerProvider = (Provider<OptOutGmsgHandler>) (Provider) new SingleInputFactory(adConfigProvider, 3);
        // The consent-config handler reads contextProvider, not the cached request context.
        this.consentConfigHandlerProvider = (Provider<ConsentGmsgHandler>) (Provider) new SingleInputFactory(contextProvider, 6);
        Provider inspectorSettings = AppComponent.debugSettingsProvider(this.component);
        // The three debug handlers differ only in their trailing numbers, 4, 10 and 5.
        inspectorGestureHandlerProvider = (Provider<DebugGmsgHandler>) (Provider) new SingleInputFactory(inspectorSettings, 4);
        Provider testModeSettings = AppComponent.debugSettingsProvider(this.component);
        testModeHandlerProvider = (Provider<DebugGmsgHandler>) (Provider) new SingleInputFactory(testModeSettings, 10);
        Provider policySettings = AppComponent.debugSettingsProvider(this.component);
        policyViolationsHandlerProvider = (Provider<DebugGmsgHandler>) (Provider) new SingleInputFactory(policySettings, 5);
        // Eight entries, matching builder(8). The three debug handlers each fetch the debug
        // settings provider separately from the app component.
        MapProviderBuilder gmsgActions = MapProvider.builder(8);
        gmsgActions.put("setCookie", cookieHandlerProvider);
        gmsgActions.put("setRenderInBrowser", renderInBrowserHandlerProvider);
        gmsgActions.put("contentUrlOptedOutSetting", contentUrlOptOutHandlerProvider);
        gmsgActions.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutHandlerProvider);
        gmsgActions.put("setAppMeasurementConsentConfig", this.consentConfigHandlerProvider);
        gmsgActions.put("setInspectorGesture", inspectorGestureHandlerProvider);
        gmsgActions.put("setTestMode", testModeHandlerProvider);
        gmsgActions.put("setPolicyViolations", policyViolationsHandlerProvider);
        this.gmsgActionsProvider = gmsgActions.build();
        // The router takes the one-entry primary map and the eight-entry action map. It is not
        // cached.
        gmsgRouterProvider = new GmsgRouterFactory(this.primaryGmsgHandlersProvider, this.gmsgActionsProvider);
        Provider httpClient = AppComponent.httpClientProvider(this.component);
        Provider requestQueue = AppComponent.requestQueueProvider(this.component);
        Provider networkState = AppComponent.networkStateProvider(this.component);
        Provider userAgent = AppComponent.userAgentProvider(this.component);
        // The sender joins four app-component inputs, and the response fetcher is its only reader.
        this.requestSenderProvider = new AdRequestSenderFactory(httpClient, requestQueue, networkState, userAgent);
        // Cached, so the response fetcher, the render pipeline and the ad loader all share one
        // RenderState.
        renderStateProvider = CachingProvider.of(RenderStateFactory.INSTANCE);
        Provider responseCache = AppComponent.responseCacheProvider(this.component);
        // eventModule itself, not a provider, is the first argument here. This
        // FourDependencyFactory call also has no trailing number, unlike the other five.
        responseFetcherProvider = CachingProvider.of(new FourDependencyFactory(eventModule, responseCache, this.requestSenderProvider, renderStateProvider));
        // Request options come from requestModule, and only the response parser reads them.
        requestOptionsProvider = new RequestOptionsFactory(requestModule);
        Provider parserAppSettings = AppComponent.appSettingsProvider(this.component);
        Provider parserOptions = AppComponent.parserOptionsProvider(this.component);
        Provider parserResponseCache = AppComponent.responseCacheProvider(this.component);
        Provider parserWebViewSettings = AppComponent.webViewSettingsProvider(this.component);
        // Cached parser over eight inputs, the first being the cached response fetcher. The token
        // here is the same uncached provider that the app-info signal reads.
        responseParserProvider = CachingProvider.of(new EightDependencyFactory(responseFetcherProvider, parserAppSettings, requestTokenProvider, parserOptions, requestContextProvider, requestOptionsProvider, parserResponseCache, parserWebViewSettings, 3));
        // Hands out this component itself. Anything resolved through it shares this component's
        // cached providers.
        this.componentProvider = InstanceProvider.of(self);
        Provider bannerAdapterRegistry = AppComponent.adapterRegistryProvider(this.component);
        // Banner and rewarded resolvers use the same adapter registry, request context and
        // component. The two paths differ in the adapter config their mediation steps read from
        // the app component.
        bannerAdapterResolverProvider = (Provider<AdapterResolver>) (Provider) new ThreeDependencyFactory(requestContextProvider, bannerAdapterRegistry, this.componentProvider, 9);
        Provider bannerMediationExecutor = AppComponent.mediationExecutorProvider(this.component);
        Provider bannerAdapterConfig = AppComponent.bannerAdapterConfigProvider(this.component);
        // Each mediation step takes the shared stage emitter, a mediation executor, its adapter
        // config and its resolver. Neither step is cached.
        bannerRendererStepProvider = new MediationRendererFactory<>(stageEmitterProvider, bannerMediationExecutor, bannerAdapterConfig, bannerAdapterResolverProvider);
        Provider rewardedAdapterRegistry = AppComponent.adapterRegistryProvider(this.component);
        // Same three inputs as the banner resolver, with trailing 8 instead of 9.
        rewardedAdapterResolverProvider = (Provider<AdapterResolver>) (Provider) new ThreeDependencyFactory(requestContextProvider, rewardedAdapterRegistry, this.componentProvider, 8);
        Provider rewardedMediationExecutor = AppComponent.mediationExecutorProvider(this.component);
        Provider rewardedAdapterConfig = AppComponent.rewardedAdapterConfigProvider(this.component);
        rewardedRendererStepProvider = new MediationRendererFactory<>(stageEmitterProvider, rewardedMediationExecutor, rewardedAdapterConfig, rewardedAdapterResolverProvider);
        // Combines the banner and rewarded mediation steps with the request config into the
        // renderer registered as ThirdPartyRenderer.
        thirdPartyRendererProvider = (Provider<Renderer<LoadedAd>>) (Provider) new TripleDependencyFactory(bannerRendererStepProvider, rewardedRendererStepProvider, this.requestConfigProvider, 25);
        // Not cached. Like the other resolvers it reads the request context and componentProvider,
        // but it does not take the adapter registry.
        rtbAdapterResolverProvider = new RtbAdapterResolverFactory(requestContextProvider, this.componentProvider);
        // Built on the same cached scheduleConfigProvider as the scheduled signal source, so both
        // read one schedule config.
        rtbTimeoutProvider = new RtbTimeoutFactory(scheduleConfigProvider);
        Provider rtbMediationExecutor = AppComponent.mediationExecutorProvider(this.component);
        // The RTB renderer takes the stage emitter, a mediation executor, the RTB resolver and the
        // RTB timeout. It is registered under RtbRendererRewarded.
        rtbRewardedRendererProvider = (Provider<Renderer<LoadedAd>>) (Provider) new FourDependencyFactory(stageEmitterProvider, rtbMediationExecutor, rtbAdapterResolverProvider, rtbTimeoutProvider, 10);
        Provider webViewPool = AppComponent.webViewPoolProvider(this.component);
        Provider webViewClient = AppComponent.webViewClientProvider(this.component);
        // The cached web view creator takes contextProvider, the web view pool and the web view
        // client. The first-party ad factory reads it.
        webViewCreatorProvider = CachingProvider.of(new TripleDependencyFactory(contextProvider, webViewPool, webViewClient, 1));
        Provider clickTracker = AppComponent.clickTrackerProvider(this.component);
        // The click handler wraps the app click tracker. It is not cached, and the first-party ad
        // factory reads it.
        clickHandlerProvider = (Provider<AdClickHandler>) (Provider) new SingleInputFactory(clickTracker, 16);
        HtmlLoaderFactory htmlLoader = HtmlLoaderFactories.INSTANCE;
        Provider firstPartyWebViewSettings = AppComponent.webViewSettingsProvider(this.component);
        Provider firstPartyAppSettings = AppComponent.appSettingsProvider(this.component);
        Provider htmlCache = AppComponent.htmlCacheProvider(this.component);
        // Cached. Its inputs include the cached context info and the cached web view creator.
        firstPartyAdFactoryProvider = CachingProvider.of(new EightDependencyFactory(htmlLoader, requestContextProvider, firstPartyWebViewSettings, webViewCreatorProvider, firstPartyAppSettings, htmlCache, adContextInfoProvider, clickHandlerProvider, 1));
        Provider rendererAppSettings = AppComponent.appSettingsProvider(this.component);
        Provider rendererAdapterRegistry = AppComponent.adapterRegistryProvider(this.component);
        RendererDefaultFactory rendererDefaults = RendererDefaultFactories.INSTANCE;
        // Seven inputs, including componentProvider and the cached first-party ad factory. It is
        // registered as FirstPartyRenderer.
        firstPartyRendererProvider = (Provider<FirstPartyRenderer>) (Provider) new SevenDependencyFactory(requestContextProvider, rendererAppSettings, this.requestConfigProvider, rendererAdapterRegistry, this.componentProvider, firstPartyAdFactoryProvider, rendererDefaults, 5);
        requestModuleProvider = new RequestModuleFactory(requestModule);
        eventModuleProvider = new EventModuleFactory(eventModule);
        Provider recursiveHistory = AppComponent.adRequestHistoryProvider(this.component);
        // The recursive renderer wraps the request history and two providers built from
        // requestModule and eventModule.
        recursiveRendererProvider = (Provider<RecursiveRenderer>) (Provider) new ThreeDependencyFactory(recursiveHistory, requestModuleProvider, eventModuleProvider, 7);
        // Four entries, matching builder(4). Each key is the name its renderer is registered
        // under.
        MapProviderBuilder renderers = MapProvider.builder(4);
        renderers.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        renderers.put("RtbRendererRewarded", rtbRewardedRendererProvider);
        renderers.put("FirstPartyRenderer", firstPartyRendererProvider);
        renderers.put("RecursiveRenderer", recursiveRendererProvider);
        renderersProvider = renderers.build();
        // Cached, so every lookup goes through one registry built from the four-entry renderer
        // map.
        rendererRegistryProvider = CachingProvider.of(new SingleInputFactory(renderersProvider, 14));
        Provider responseValidator = AppComponent.responseValidatorProvider(this.component);
        Provider pipelineWebViewPool = AppComponent.webViewPoolProvider(this.component);
        // Nine inputs. The fetcher, ad event emitter, parser, registry and render state are
        // cached, while this pipeline provider itself is not wrapped.
        renderPipelineProvider = new RenderPipelineFactory<>(stageEmitterProvider, responseFetcherProvider, adEventEmitterProvider, responseParserProvider, responseValidator, rendererRegistryProvider, (Provider) executor, pipelineWebViewPool, renderStateProvider);
        // There are two impression listeners: the binding one over the module and request state,
        // and the cached tracker one.
        bindingImpressionListenerProvider = (Provider<ListenerPair<AdImpressionListener>>) (Provider) new ModuleCallbackFactory(listenerBindingModule, requestStateProvider, 1);
        trackerImpressionListenerProvider = CachingProvider.of(new DualDependencyFactory(this.adContextTrackerProvider, executor, 12));
        // Two single providers and no sets, matching the two addProvider calls.
        SetProviderBuilder impressionListenerSet = SetProvider.builder(2, 0);
        impressionListenerSet.addProvider(bindingImpressionListenerProvider);
        impressionListenerSet.addProvider(trackerImpressionListenerProvider);
        impressionListenersProvider = impressionListenerSet.build();
        // Cached emitter over the two-listener set. The ad loader reads it.
        impressionEmitterProvider = CachingProvider.of(new SingleInputFactory(impressionListenersProvider, 28));
        // configOverride may be null, like the other ofNullable inputs. Only the ad loader reads
        // it.
        configOverrideProvider = InstanceProvider.ofNullable(configOverride);
        Provider cacheStorage = AppComponent.cacheStorageProvider(this.component);
        // The cache store wraps the app cache storage. It is not cached, and the cache manager
        // reads it.
        cacheStoreProvider = new CacheStoreFactory(cacheStorage);
        Provider loaderCacheStorage = AppComponent.cacheStorageProvider(this.component);
        Provider loaderAdapterRegistry = AppComponent.adapterRegistryProvider(this.component);
        CacheKeyFactory cacheKeyFactory = CacheKeyFactories.INSTANCE;
        Provider cacheSize = AppComponent.cacheSizeProvider(this.component);
        Provider cacheExpiry = AppComponent.cacheExpiryProvider(this.component);
        Provider cacheKey = AppComponent.cacheKeyProvider(this.component);
        CacheClockFactory cacheClockFactory = CacheClockFactories.INSTANCE;
        // Seven inputs, two of them INSTANCE factories for cache keys and the cache clock.
        cacheLoaderProvider = (Provider<CacheLoader>) (Provider) new SevenDependencyFactory(loaderCacheStorage, loaderAdapterRegistry, cacheKeyFactory, cacheSize, cacheExpiry, cacheKey, cacheClockFactory, 1);
        // cacheLoaderProvider is not cached. The cache manager and the preload sender are
        // therefore not guaranteed to share one loader.
        cacheManagerProvider = new CacheManagerFactory((Provider) executor, cacheStoreProvider, cacheLoaderProvider);
        this.preloadSourceProvider = new PreloadSourceFactory(requestContextProvider);
        BackgroundExecutorFactory backgroundExecutorFactory = BackgroundExecutorFactories.INSTANCE;
        // The preload sender takes the background executor INSTANCE and the UI executor, both cast
        // to raw Provider, plus the preload source and the uncached cache loader.
        preloadSenderProvider = new PreloadSenderFactory((Provider) backgroundExecutorFactory, (Provider) executor, this.preloadSourceProvider, cacheLoaderProvider);
        Provider preloadWebViewPool = AppComponent.webViewPoolProvider(this.component);
        // The preload task takes the request config, preload sender, UI executor, web view pool
        // and cached timing source.
        this.preloadTaskProvider = (Provider<PreloadTask>) (Provider) new FiveDependencyFactory(this.requestConfigProvider, preloadSenderProvider, executor, preloadWebViewPool, timingSourceProvider, 7);
        // The map holds providers rather than handlers, so a handler is obtained from its provider
        // when needed, not when the map is built.
        ProviderMapBuilder preloadHandlers = ProviderMapProvider.builder(1);
        preloadHandlers.add(this.preloadTaskProvider);
        preloadHandlersProvider = preloadHandlers.build();
        // The coordinator takes the handler map, the UI executor and the load emitter.
        preloadCoordinatorProvider = new PreloadCoordinatorFactory(preloadHandlersProvider, (Provider) executor, loadEmitterProvider);
        // Cached, so getAdLoader returns the same loader on every call. It shares the stage
        // emitter, render state and impression emitter with the rest of this component.
        adLoaderProvider = CachingProvider.of(new TwelveDependencyFactory(requestTracerProvider, this.requestConfigProvider, stageEmitterProvider, gmsgRouterProvider, renderPipelineProvider, impressionEmitterProvider, configOverrideProvider, cacheManagerProvider, adRequestBuilderProvider, executor, preloadCoordinatorProvider, renderStateProvider, 1));
        // From here down, most event kinds get a shared set (shared module, shared state, UI
        // executor) and a module set (eventModule with its own number).
        sharedClickListenersProvider = (Provider<Set<ListenerPair<ClickEventListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 2);
        moduleClickListenersProvider = new EventModuleSetFactory(eventModule, 0);
        // Open listeners come from a binding listener, the shared and module sets, and a listener
        // over the cached open event source.
        bindingOpenListenerProvider = new ModuleListenerFactory(listenerBindingModule, requestStateProvider, 0);
        this.sharedOpenListenersProvider = new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 0);
        moduleOpenListenersProvider = (Provider<Set<ListenerPair<OpenEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 8);
        // The open event source comes from an INSTANCE factory and is cached.
        // sourceOpenListenerProvider is its only reader.
        openEventSourceProvider = CachingProvider.of(OpenEventSourceFactory.INSTANCE);
        sourceOpenListenerProvider = (Provider<ListenerPair<OpenEventListener>>) (Provider) new SingleDependencyFactory(openEventSourceProvider, 9);
        // Close listeners come from a binding callback and the cached tracker listener, plus the
        // shared and module sets.
        bindingCloseListenerProvider = new ModuleCallbackFactory(listenerBindingModule, requestStateProvider, 0);
        this.trackerCloseListenerProvider = CachingProvider.of(new PairedDependencyFactory(this.adContextTrackerProvider, executor, 12));
        sharedCloseListenersProvider = (Provider<Set<ListenerPair<CloseEventListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 7);
        moduleCloseListenersProvider = (Provider<Set<ListenerPair<CloseEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 7);
        // App event listeners come only from the event module.
        appEventListenersProvider = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 13);
        // Visibility listeners come from the binding and cached tracker listeners, plus the shared
        // and module sets.
        this.bindingVisibilityListenerProvider = new ModuleEventFactory(listenerBindingModule, requestStateProvider, 0);
        trackerVisibilityListenerProvider = CachingProvider.of(new DualDependencyFactory(this.adContextTrackerProvider, executor, 11));
        this.sharedVisibilityListenersProvider = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 6);
        moduleVisibilityListenersProvider = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new EventModuleSetFactory(eventModule, 4);
        // Reward and mute listeners come only from the event module.
        rewardListenersProvider = (Provider<Set<ListenerPair<RewardListener>>>) (Provider) new EventModuleSetFactory(eventModule, 18);
        muteListenersProvider = (Provider<Set<ListenerPair<MuteListener>>>) (Provider) new EventModuleSetFactory(eventModule, 16);
        // Impression events have four cached singles (binding, tracker, visibility and timing) and
        // three sets (shared, module and extra module).
        bindingImpressionEventListenerProvider = CachingProvider.of(new ModuleEventFactory(listenerBindingModule, requestStateProvider, 1));
        trackerImpressionEventListenerProvider = CachingProvider.of(new TwoDependencyFactory(this.adContextTrackerProvider, executor, 12));
        visibilityImpressionEventListenerProvider = CachingProvider.of(new TripleDependencyFactory(this.visibilityTrackerProvider, executor, traceReporterProvider, 29));
        sharedImpressionEventListenersProvider = (Provider<Set<ListenerPair<ImpressionEventListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 3);
        moduleImpressionEventListenersProvider = (Provider<Set<ListenerPair<ImpressionEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 9);
        // A second module set for impression events, with trailing 1.
        extraImpressionEventListenersProvider = (Provider<Set<ListenerPair<ImpressionEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 1);
        timingImpressionEventListenerProvider = CachingProvider.of(new PairedDependencyFactory(timingListenerProvider, executor, 19));
        sharedVideoEventListenersProvider = (Provider<Set<ListenerPair<VideoEventListener>>>) (Provider) new SharedListenerSetFactory(sharedListenerModule, sharedListenerStateProvider, executor, 5);
        moduleVideoEventListenersProvider = (Provider<Set<ListenerPair<VideoEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 15);
        // No single providers and two sets, matching the two addCollectionProvider calls.
        SetProviderBuilder videoListenerSet = SetProvider.builder(0, 2);
        videoListenerSet.addCollectionProvider(sharedVideoEventListenersProvider);
        videoListenerSet.addCollectionProvider(moduleVideoEventListenersProvider);
        videoEventListenersProvider = videoListenerSet.build();
        // Cached emitter over the two-set video listener set.
        videoEventEmitterProvider = CachingProvider.of(new SingleInputFactory(videoEventListenersProvider, 27));
        // Metadata, paid, app-open and swipe listener sets come only from the event module. The
        // video callbacks use their own factory over eventModule.
        metadataListenersProvider = (Provider<Set<ListenerPair<AdMetadataListener>>>) (Provider) new EventModuleSetFactory(eventModule, 2);
        videoCallbacksProvider = new VideoCallbacksFactory(eventModule);
        paidEventListenersProvider = (Provider<Set<ListenerPair<PaidEventListener>>>) (Provider) new EventModuleSetFactory(eventModule, 6);
        moduleTrackingListenersProvider = (Provider<Set<ListenerPair<TrackingListener>>>) (Provider) new EventModuleSetFactory(eventModule, 11);
        // No single providers and one set, so tracking listeners come only from the event module.
        SetProviderBuilder trackingListenerSet = SetProvider.builder(0, 1);
        trackingListenerSet.addCollectionProvider(moduleTrackingListenersProvider);
        trackingListenersProvider = trackingListenerSet.build();
        // Cached emitter over the one-set tracking listeners.
        trackingEmitterProvider = CachingProvider.of(new SingleInputFactory(trackingListenersProvider, 22));
        appOpenListenersProvider = (Provider<Set<ListenerPair<AppOpenListener>>>) (Provider) new EventModuleSetFactory(eventModule, 17);
        swipeListenersProvider = (Provider<Set<ListenerPair<SwipeListener>>>) (Provider) new EventModuleSetFactory(eventModule, 3);
    }

    /**
     * Returns the hub from the module given to the constructor. That same eventModule also backs
     * eventModuleProvider.
     */
    @Override
    public final EventHub getEventHub() {
        // Returned directly from the event module, not through a provider.
        return eventModule.eventHub;
    }

    /**
     * Goes through the cached provider built from eventModule and adEventListenersProvider. The
     * render pipeline holds that same provider.
     */
    @Override
    public final AdEventEmitter getAdEventEmitter() {
        // Cached, so every call returns the same emitter. Its listeners are the five single
        // listeners and two sets assembled above.
        return adEventEmitterProvider.get();
    }

    /**
     * slotModule and slotParams are passed to the subcomponent as given. self and this are the
     * same reference.
     */
    @Override
    public final AdSubcomponent createSubcomponent(AdSlotModule slotModule, AdSlotParams slotParams) {
        // Each call builds a new subcomponent. All of them share this component and the app
        // component.
        return new AdSubcomponentImpl(component, self, slotModule, slotParams);
    }

    /**
     * The loader reads twelve providers, among them the tracer, router, render pipeline, cache
     * manager and preload coordinator.
     */
    @Override
    public final AdLoader<LoadedAd> getAdLoader() {
        // Cached, so every call returns the same loader.
        return adLoaderProvider.get();
    }

    public final RequestConfig getRequestConfig() {
        // Reads straight from requestModule on each call. requestConfigProvider is not cached
        // either, so both paths take their config from the same module.
        return RequestConfigFactory.provide(requestModule);
    }
}
