/*
 * Assembles, once at construction, the graph of providers behind one app-open ad loader, then
 * serves finished objects through a few accessors. The constructor pulls shared providers from the
 * root component and combines them with the module arguments and three per-load values: request
 * params, ad size params and an optional ad config. From these it builds sets of listener bindings
 * for each event kind, a thirty-member signal source set that feeds the request builder and
 * composer, name-keyed maps of setting handlers and renderers, a preload path, and finally the ad
 * loader. Every provider is passed to later factories as an already-assigned reference, so a
 * provider must be built before any factory that takes it. Child request components receive both
 * the root and this component.
 */
package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import client.ClientSettings;
import core.MobileAdsSettings;
import factory.OctSwitchingFactory;
import factory.SingletonFactory;
import factory.TernarySwitchingFactory;
import module.ClickModule;
import reward.RewardListener;
import sdk.SdkVersion;
import settings.SettingsDispatcher;
import time.Clock;
import video.VideoController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every field is final and set once in the constructor. Most fields hold providers rather than
 * objects, so each object is built or fetched only when a consumer calls get() on it.
 */
public final class AppComponentImpl extends AppComponent
{
    /**
     * Holds a reference to this instance so that the component can hand itself on as a value. It
     * is wrapped into componentProvider for the first-party renderer and passed to each new
     * request component.
     */
    public final AppComponentImpl self = this;
    
    /**
     * Source of the shared, app-wide providers that this component reads throughout construction.
     * It is also handed unchanged to every RequestComponentImpl created by newRequestComponent.
     */
    public final RootComponentImpl root;
    
    /**
     * Kept after construction because getAdUnitConfig reads it on every call. It is also bound
     * here into the ad unit config, module context, extras, ad unit id and ad format factories.
     */
    public final AdConfigModule adConfigModule;
    
    /**
     * Kept after construction because getListenerRegistry returns its listenerRegistry field
     * directly. The ListenerSetFactory bindings and the ad event emitter are also bound through
     * it.
     */
    public final ListenerModule listenerModule;
    
    /**
     * Request context built from the ad context module and the root context. Almost every signal
     * source, the click handler, the gesture detector and the request composer take it, so it is
     * among the first providers assigned.
     */
    public final Provider<Context> contextProvider;
    
    public final Provider<RequestConfig> requestConfigProvider;
    
    /**
     * Built from the context and request config, and wrapped in CachingProvider. The ad event
     * binding and the ad unit signal source both read it.
     */
    public final Provider<RequestState> requestStateProvider;
    
    /**
     * One of five single ad event bindings joined into adEventBindingsProvider. The other four are
     * the tracker, relay, inspector and composed-request bindings.
     */
    public final Provider<ListenerPair<AdEventListener>> adEventBindingProvider;
    
    public final Provider<String> contextStringProvider;
    
    public final Provider<String> staticStringProvider;
    
    /**
     * Device information built from five inputs: the root context, the context string, network
     * state, a time source and the static strings. The request tracker, the stage registry and the
     * app-open renderer read it.
     */
    public final Provider<DeviceInfo> deviceInfoProvider;
    
    public final Provider<RequestParams> requestParamsProvider;
    
    /**
     * Combines device info with the per-load request params. The tracker bindings for ad events,
     * impressions, show, app events, click-through and load each take it together with the
     * background executor.
     */
    public final Provider<RequestTracker> requestTrackerProvider;
    
    public final Provider<ListenerPair<AdEventListener>> trackerEventBindingProvider;
    
    public final Provider<EventSource> eventSourceProvider;
    
    /**
     * Wraps the event source and the root event bus. With the counter reporter it backs three
     * relay bindings, one each for ad events, impressions and clicks, plus a fourth for load
     * events.
     */
    public final Provider<EventRelay> eventRelayProvider;
    
    public final Provider<Counter> counterProvider;
    
    public final Provider<CounterReporter> counterReporterProvider;
    
    public final Provider<ListenerPair<AdEventListener>> relayEventBindingProvider;
    
    /**
     * Built from the root stats store and SDK info. Each EventSetFactory in this component takes
     * it together with eventSetModule and the executor, and only the trailing selector tells the
     * resulting sets apart.
     */
    public final Provider<StatsEmitter> statsEmitterProvider;
    
    public final Provider<Set<ListenerPair<AdEventListener>>> statsEventBindingsProvider;
    
    public final Provider<Set<ListenerPair<AdEventListener>>> moduleEventBindingsProvider;
    
    public final Provider<AdUnitConfig> adUnitConfigProvider;
    
    public final Provider<InspectorSession> inspectorSessionProvider;
    
    public final Provider<ListenerPair<AdEventListener>> inspectorEventBindingProvider;
    
    public final Provider<StageConfig> signalsStageProvider;
    
    public final Provider<StageConfig> rendererStageProvider;
    
    /**
     * Map keyed by g0_2 with exactly two entries, SIGNALS and RENDERER, each pointing at its own
     * cached stage config provider.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.g0_2, StageConfig>> stageConfigMapProvider;
    
    /**
     * Combines device info with the two-entry stage map. It is not wrapped here, so each get()
     * goes back to StageConfigRegistryFactory.
     */
    public final Provider<StageConfigRegistry> stageConfigRegistryProvider;
    
    public final Provider<Set<ListenerPair<RequestEventListener>>> stageRequestBindingsProvider;
    
    /**
     * Raw-typed set provider holding the single SignalSetEntries.INSTANCE entry and no collection
     * providers. The signal collector reads it.
     */
    public final Provider signalSetEntriesProvider;
    
    public final Provider<SignalCollector> signalCollectorProvider;
    
    public final Provider renderSetEntriesProvider;
    
    public final Provider<RenderCollector> renderCollectorProvider;
    
    public final Provider<ListenerPair<RequestEventListener>> signalRequestBindingProvider;
    
    public final Provider<Set<ListenerPair<RequestEventListener>>> statsRequestBindingsProvider;
    
    public final Provider<Monitor> monitorProvider;
    
    public final Provider<MonitorBridge> monitorBridgeProvider;
    
    public final Provider<ListenerPair<RequestEventListener>> monitorRequestBindingProvider;
    
    /**
     * Union of two single request bindings (signal and monitor) and two set providers (stage and
     * stats). The request listener aggregator and through it the request pipeline depend on this
     * set.
     */
    public final Provider<Set<ListenerPair<RequestEventListener>>> requestBindingsProvider;
    
    public final Provider requestListenerAggregatorProvider;
    
    /**
     * Built from the background executor, the root scheduled executor and the request listener
     * aggregator. The pending string provider, the request builder, the ad load pipeline and the
     * ad loader all consume it.
     */
    public final Provider<RequestPipeline> requestPipelineProvider;
    
    /**
     * Context bound through adConfigModule and cached. It backs application and package info, the
     * cookie setting, the cache directory, the batch and info signal sources, the render request
     * and both renderers.
     */
    public final Provider<Context> moduleContextProvider;
    
    public final Provider<ApplicationInfo> applicationInfoProvider;
    
    public final Provider<PackageInfo> packageInfoProvider;
    
    public final Provider<PendingResult<String>> pendingStringProvider;
    
    public final Provider<ClientSettings> clientSettingsProvider;
    
    public final Provider<RequestTimer> requestTimerProvider;
    
    /**
     * Cached and built from the root clock and the request timer. The ad unit id, the ad unit
     * signal source, and the module-bound impression, show, close, app event, click-through and
     * load bindings all take it.
     */
    public final Provider<LoadTracker> loadTrackerProvider;
    
    public final Provider<String> adUnitIdProvider;
    
    public final Provider<AdUnitSignalSource> adUnitSignalSourceProvider;
    
    public final Provider<ConfigSignalSource> configSignalSourceProvider;
    
    public final Provider<ClockSignalSource> clockSignalSourceProvider;
    
    /**
     * Set provider with one single entry, VersionStrings.INSTANCE. Two signal sources read it. The
     * same INSTANCE is also passed directly, unwrapped, to other factories.
     */
    public final Provider<Set<String>> versionStringsProvider;
    
    public final Provider<ExecutorSignalSource> executorSignalSourceProvider;
    
    public final Provider<ConfigSignalSource> deviceConfigSignalSourceProvider;
    
    public final Provider<PackageSignalSource> packageSignalSourceProvider;
    
    public final Provider versionSignalSourceProvider;
    
    public final Provider<Bundle> extrasProvider;
    
    public final Provider<ClockSignalSource> extrasSignalSourceProvider;
    
    public final Provider<ContextSignalSource> contextSignalSourceProvider;
    
    public final Provider<AppInfoSignalSource> appInfoSignalSourceProvider;
    
    public final Provider<ParamsSignalSource> paramsSignalSourceProvider;
    
    public final Provider<ConfigSignalSource> networkConfigSignalSourceProvider;
    
    public final Provider<ContextSignalSource> executorContextSignalSourceProvider;
    
    public final Provider<PendingResult<String>> pendingQueueStringProvider;
    
    public final Provider<NetworkSignalSource> queueSignalSourceProvider;
    
    public final Provider<ExecutorSignalSource> networkExecutorSignalSourceProvider;
    
    public final Provider<DisplaySignalSource> displaySignalSourceProvider;
    
    public final Provider<LocaleSignalSource> localeSignalSourceProvider;
    
    public final Provider<ExecutorSignalSource> appStateSignalSourceProvider;
    
    public final Provider<RequestSignalSource> requestSignalSourceProvider;
    
    public final Provider<TimingSignalSource> consentTimingSignalSourceProvider;
    
    public final Provider<TimingSignalSource> configTimingSignalSourceProvider;
    
    public final Provider<DeviceStateMonitor> deviceStateMonitorProvider;
    
    public final Provider<BatchSignalSource> batchSignalSourceProvider;
    
    public final Provider<NetworkSignalSource> contextNetworkSignalSourceProvider;
    
    public final Provider<AdSizeParams> adSizeParamsProvider;
    
    public final Provider<RequestSignalSource> adSizeSignalSourceProvider;
    
    public final Provider<String> auxStringProvider;
    
    public final Provider<NetworkSignalSource> stringNetworkSignalSourceProvider;
    
    public final Provider<ConfigSignalSource> flagConfigSignalSourceProvider;
    
    public final Provider<NetworkSignalSource> inspectorNetworkSignalSourceProvider;
    
    public final Provider<InfoSignalSource> infoSignalSourceProvider;
    
    /**
     * Set of exactly thirty signal source providers, all given as single entries. Twenty-eight are
     * built in this constructor and two come straight from the root.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    
    /**
     * Combines the background executor with the thirty-source set. The request builder takes it as
     * its last input.
     */
    public final Provider<SignalAggregator> signalAggregatorProvider;
    
    public final Provider<RequestBuilder> requestBuilderProvider;
    
    public final Provider<ContextSnapshot> contextSnapshotProvider;
    
    public final Provider<SignalAggregator> snapshotAggregatorProvider;
    
    public final Provider<RequestComposer> requestComposerProvider;
    
    public final Provider<ComposedRequest> composedRequestProvider;
    
    public final Provider<ListenerPair<AdEventListener>> composedEventBindingProvider;
    
    /**
     * Union of five single ad event bindings and two collection providers (stats and module). The
     * list capacities used to build it match those counts.
     */
    public final Provider<Set<ListenerPair<AdEventListener>>> adEventBindingsProvider;
    
    /**
     * Built through listenerModule over the full ad event binding set and cached.
     * getAdEventEmitter returns its value.
     */
    public final Provider<AdEventEmitter> adEventEmitterProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> moduleImpressionBindingProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> trackerImpressionBindingProvider;
    
    public final Provider<ClickHandler> clickHandlerProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> clickImpressionBindingProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> relayImpressionBindingProvider;
    
    public final Provider<Set<ListenerPair<ImpressionListener>>> statsImpressionBindingsProvider;
    
    public final Provider<Set<ListenerPair<ImpressionListener>>> moduleImpressionBindingsProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> inspectorImpressionBindingProvider;
    
    public final Provider appStateBindingProvider;
    
    public final Provider<ListenerPair<ImpressionListener>> appStateImpressionBindingProvider;
    
    /**
     * Union of six single impression bindings (module, tracker, click, relay, inspector and app
     * state) and two collection providers (stats and module).
     */
    public final Provider<Set<ListenerPair<ImpressionListener>>> impressionBindingsProvider;
    
    /**
     * Not wrapped here. The ad session and the preload router both take it.
     */
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    
    public final Provider<ListenerPair<ClickListener>> relayClickBindingProvider;
    
    public final Provider<Set<ListenerPair<ClickListener>>> clickBindingsProvider;
    
    public final Provider<ClickEmitter> clickEmitterProvider;
    
    public final Provider<AdSession> adSessionProvider;
    
    public final Provider measurementNpaSettingProvider;
    
    /**
     * Single-entry map. Its key is the exact string "setAppMeasurementNPA", and that key points at
     * the measurement NPA setting built from the root settings dispatcher.
     */
    public final Provider<Map<String, ConsentSetting>> consentSettingsProvider;
    
    public final Provider<StringSetting> cookieSettingProvider;
    
    public final Provider<StringSetting> renderInBrowserSettingProvider;
    
    public final Provider<OptOutSetting> contentUrlOptOutProvider;
    
    public final Provider<OptOutSetting> contentVerticalOptOutProvider;
    
    public final Provider<ConsentConfigSetting> consentConfigSettingProvider;
    
    public final Provider<DebugSetting> inspectorGestureSettingProvider;
    
    public final Provider<DebugSetting> testModeSettingProvider;
    
    public final Provider<DebugSetting> policyViolationsSettingProvider;
    
    /**
     * Eight-entry map from exact method-name strings to setting providers. Together with the
     * consent map it feeds this component's own SettingsDispatcherFactory.
     */
    public final Provider<Map<String, SettingHandler>> settingHandlersProvider;
    
    /**
     * Built here from the two setting maps, and distinct from the root's
     * settingsDispatcherProvider. It is the one handed to the ad loader.
     */
    public final Provider<SettingsDispatcher> settingsDispatcherProvider;
    
    public final Provider<ReportingConfig> reportingConfigProvider;
    
    public final Provider<Reporter> reporterProvider;
    
    public final Provider<LoadCoordinator> loadCoordinatorProvider;
    
    public final Provider<AdFormat> adFormatProvider;
    
    public final Provider<RenderRequest> renderRequestProvider;
    
    /**
     * Constant provider around this very component. It is passed to the first-party renderer
     * factory.
     */
    public final Provider<AppComponent> componentProvider;
    
    public final Provider<GestureDetector> gestureDetectorProvider;
    
    public final Provider<Lifecycle> lifecycleProvider;
    
    public final Provider<AppOpenRenderer> appOpenRendererProvider;
    
    public final Provider<FirstPartyRenderer> firstPartyRendererProvider;
    
    /**
     * Single-entry map keyed by the exact string "FirstPartyRendererAppOpen". The renderer
     * registry is built from it.
     */
    public final Provider<Map<String, Renderer<AppOpenAd>>> renderersProvider;
    
    public final Provider<RendererRegistry<AppOpenAd>> rendererRegistryProvider;
    
    /**
     * Nine-input pipeline that joins the request pipeline, load coordinator, ad event emitter,
     * render request, root ad load state, renderer registry, executors and reporter.
     */
    public final Provider<AdLoadPipeline<AppOpenAd>> adLoadPipelineProvider;
    
    public final Provider<ListenerPair<ShowListener>> moduleShowBindingProvider;
    
    public final Provider<ListenerPair<ShowListener>> trackerShowBindingProvider;
    
    public final Provider<Set<ListenerPair<ShowListener>>> showBindingsProvider;
    
    public final Provider<ShowEmitter> showEmitterProvider;
    
    /**
     * Holds the constructor's optionalAdConfig argument, which may be null.
     */
    public final Provider<OptionalAdConfig> optionalAdConfigProvider;
    
    public final Provider<CacheInfo> cacheInfoProvider;
    
    public final Provider<PreloadConfig> preloadConfigProvider;
    
    public final Provider<PreloadManager> preloadManagerProvider;
    
    public final Provider<CacheDirectory> cacheDirectoryProvider;
    
    public final Provider<ReportingConfig> preloadReportingConfigProvider;
    
    public final Provider<PreloadTask> preloadTaskProvider;
    
    /**
     * Provider map built with a capacity of one. Its only member is the preload task provider, and
     * the preload router reads it.
     */
    public final Provider<Map<String, Provider<PreloadHandler>>> preloadHandlersProvider;
    
    public final Provider<PreloadRouter> preloadRouterProvider;
    
    /**
     * Last provider in the graph. It is cached, and getAdLoader returns its value.
     */
    public final Provider<AdLoader<AppOpenAd>> adLoaderProvider;
    
    public final Provider<Set<ListenerPair<OpenListener>>> statsOpenBindingsProvider;
    
    public final Provider<Set<ListenerPair<OpenListener>>> moduleOpenBindingsProvider;
    
    public final Provider<ListenerPair<CloseListener>> moduleCloseBindingProvider;
    
    public final Provider<Set<ListenerPair<CloseListener>>> statsCloseBindingsProvider;
    
    public final Provider<Set<ListenerPair<CloseListener>>> moduleCloseBindingsProvider;
    
    public final Provider<ListenerPair<AppEventListener>> moduleAppEventBindingProvider;
    
    public final Provider<ListenerPair<AppEventListener>> trackerAppEventBindingProvider;
    
    public final Provider<Set<ListenerPair<AppEventListener>>> statsAppEventBindingsProvider;
    
    public final Provider<Set<ListenerPair<AppEventListener>>> moduleAppEventBindingsProvider;
    
    public final Provider<ListenerPair<ClickThroughListener>> moduleClickThroughBindingProvider;
    
    public final Provider<ListenerPair<ClickThroughListener>> trackerClickThroughBindingProvider;
    
    public final Provider<Set<ListenerPair<ClickThroughListener>>> statsClickThroughBindingsProvider;
    
    public final Provider<Set<ListenerPair<ClickThroughListener>>> moduleClickThroughBindingsProvider;
    
    public final Provider<Set<ListenerPair<LeaveAppListener>>> leaveAppBindingsProvider;
    
    public final Provider<Set<ListenerPair<PauseListener>>> pauseBindingsProvider;
    
    public final Provider<Set<ListenerPair<ResumeListener>>> resumeBindingsProvider;
    
    public final Provider<ListenerPair<LoadListener>> moduleLoadBindingProvider;
    
    public final Provider<ListenerPair<LoadListener>> trackerLoadBindingProvider;
    
    public final Provider<ListenerPair<LoadListener>> relayLoadBindingProvider;
    
    public final Provider<Set<ListenerPair<LoadListener>>> statsLoadBindingsProvider;
    
    public final Provider<Set<ListenerPair<LoadListener>>> moduleLoadBindingsProvider;
    
    public final Provider<Set<ListenerPair<LoadListener>>> extraLoadBindingsProvider;
    
    public final Provider<ListenerPair<LoadListener>> composedLoadBindingProvider;
    
    public final Provider<Set<ListenerPair<FailureListener>>> failureBindingsProvider;
    
    public final Provider<Set<ListenerPair<VisibilityListener>>> statsVisibilityBindingsProvider;
    
    public final Provider<Set<ListenerPair<VisibilityListener>>> moduleVisibilityBindingsProvider;
    
    /**
     * Built from two collection providers, stats and module, and no single entries.
     */
    public final Provider<Set<ListenerPair<VisibilityListener>>> visibilityBindingsProvider;
    
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    
    public final Provider<Set<ListenerPair<RewardListener>>> rewardBindingsProvider;
    
    public final Provider<Set<ListenerPair<VideoController.Callbacks>>> videoBindingsProvider;
    
    public final Provider<Set<ListenerPair<AdMetadataListener>>> adMetadataBindingsProvider;
    
    public final Provider<Set<ListenerPair<DebugListener>>> moduleDebugBindingsProvider;
    
    /**
     * Built from a single collection provider, the module debug set, and no single entries.
     */
    public final Provider<Set<ListenerPair<DebugListener>>> debugBindingsProvider;
    
    public final Provider<DebugEmitter> debugEmitterProvider;
    
    public final Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityBindingsProvider;
    
    public final Provider<Set<ListenerPair<SwipeListener>>> swipeBindingsProvider;
    
    // Wires every provider of this component; most are wrapped in a caching provider unless they already are one.
    public AppComponentImpl(RootComponentImpl root, EventModule eventModule, EventModule adEventModule, ClickModule clickModule, EventSetModule eventSetModule, ListenerModule listenerModule, AdConfigModule adConfigModule, AdContextModule adContextModule, OptionalAdConfig optionalAdConfig, RequestParams requestParams, AdSizeParams adSizeParams)
    {
        // The root, adConfigModule and listenerModule are kept as fields. The other module
        // arguments are used only to build providers inside this constructor.
        this.root = root;
        this.adConfigModule = adConfigModule;
        this.listenerModule = listenerModule;
        Provider<Context> rootContext = root.contextProvider;
        // Assigned without the CachingProvider wrap, so each get() reaches ContextFactory. It must
        // come first because the request state, signal sources and click handler below all take
        // it.
        contextProvider = new ContextFactory(adContextModule, rootContext);
        Provider<ServerConfig> serverConfig = root.serverConfigProvider;
        this.requestConfigProvider = new RequestConfigFactory(adContextModule, serverConfig);
        // Shows the pattern used throughout: a factory is built as a raw Provider and then wrapped
        // in CachingProvider unless it already is one. The instanceof check keeps a provider from
        // being wrapped twice.
        Provider requestStateFactory = new DualSwitchingFactory(contextProvider, this.requestConfigProvider, 27);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        requestStateProvider = !(requestStateFactory instanceof CachingProvider) ? new CachingProvider<>(requestStateFactory) : requestStateFactory;
        // The double cast through raw Provider changes only the compile-time generic type.
        // Generics are erased at run time, so no check of the produced type happens here.
        adEventBindingProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new ModuleBoundFactory(adEventModule, requestStateProvider);
        this.contextStringProvider = new ContextStringFactory(contextProvider);
        Provider staticStrings = StaticStringFactories.INSTANCE;
        // The same StaticStringFactories.INSTANCE is shared by every component. Each constructor
        // run still wraps it in its own new CachingProvider, so the wrapper belongs to this
        // component.
        this.staticStringProvider = !(staticStrings instanceof CachingProvider) ? new CachingProvider<>(staticStrings) : staticStrings;
        Provider<Context> rootContext2 = root.contextProvider;
        Provider<NetworkState> networkState = root.networkStateProvider;
        TimeSourceFactory timeSource = TimeSourceFactories.INSTANCE;
        // The trailing integer is passed straight to the factory. The same factory class appears
        // elsewhere with other integers to back other bindings, so changing the integer changes
        // which binding this field gets.
        Provider deviceInfoFactory = new QuintSwitchingFactory(rootContext2, this.contextStringProvider, networkState, timeSource, this.staticStringProvider, 6);
        deviceInfoProvider = !(deviceInfoFactory instanceof CachingProvider) ? new CachingProvider<>(deviceInfoFactory) : deviceInfoFactory;
        // requestParams may be null, and ofNullable accepts that. The request tracker and the
        // params signal source both receive this provider.
        requestParamsProvider = ConstantProvider.ofNullable(requestParams);
        Provider requestTrackerFactory = new BinarySwitchingFactory(deviceInfoProvider, requestParamsProvider, 13);
        requestTrackerProvider = !(requestTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(requestTrackerFactory) : requestTrackerFactory;
        // One shared executor INSTANCE feeds most event bindings and signal sources. It is later
        // also held as executorRef, which refers to the same object.
        BackgroundExecutorFactory backgroundExecutor = BackgroundExecutors.INSTANCE;
        Provider trackerEventBindingFactory = new BinarySwitchingFactory(requestTrackerProvider, backgroundExecutor, 11);
        this.trackerEventBindingProvider = !(trackerEventBindingFactory instanceof CachingProvider) ? new CachingProvider<>(trackerEventBindingFactory) : trackerEventBindingFactory;
        Provider<EventBus> eventBus = root.eventBusProvider;
        Provider eventSourceFactory = new BinarySwitchingFactory(eventBus, this.requestConfigProvider, 14);
        this.eventSourceProvider = !(eventSourceFactory instanceof CachingProvider) ? new CachingProvider<>(eventSourceFactory) : eventSourceFactory;
        Provider<EventBus> eventBus2 = root.eventBusProvider;
        // The relay takes both the cached event source and the root event bus. The event source is
        // itself built from that bus and the request config, so it must already be assigned here.
        Provider eventRelayFactory = new PairSwitchingFactory(this.eventSourceProvider, eventBus2, 14);
        this.eventRelayProvider = !(eventRelayFactory instanceof CachingProvider) ? new CachingProvider<>(eventRelayFactory) : eventRelayFactory;
        Provider counterFactory = new SingleSwitchingFactory(this.staticStringProvider, 17);
        this.counterProvider = !(counterFactory instanceof CachingProvider) ? new CachingProvider<>(counterFactory) : counterFactory;
        Provider<CounterStore> counterStore = root.counterStoreProvider;
        // Combines the cached counter, the root counter store and the request config. The relay
        // bindings built below take the resulting reporter as their third input.
        Provider counterReporterFactory = new TripleSwitchingFactory(this.counterProvider, counterStore, this.requestConfigProvider, 3);
        this.counterReporterProvider = !(counterReporterFactory instanceof CachingProvider) ? new CachingProvider<>(counterReporterFactory) : counterReporterFactory;
        // The same three inputs (relay, executor and counter reporter) appear again with selectors
        // 26, 27 and 29 for the impression, click and load relay bindings. Only the selector
        // differs, which gives this ad event binding the value 28.
        Provider relayEventBindingFactory = new TernarySwitchingFactory(this.eventRelayProvider, backgroundExecutor, this.counterReporterProvider, 28);
        this.relayEventBindingProvider = !(relayEventBindingFactory instanceof CachingProvider) ? new CachingProvider<>(relayEventBindingFactory) : relayEventBindingFactory;
        Provider<StatsStore> statsStore = root.statsStoreProvider;
        Provider<SdkInfo> sdkInfo = root.sdkInfoProvider;
        Provider statsEmitterFactory = new PairSwitchingFactory(statsStore, sdkInfo, 16);
        this.statsEmitterProvider = !(statsEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(statsEmitterFactory) : statsEmitterFactory;
        // EventSetFactory is used nine times in this constructor, always with eventSetModule, the
        // stats emitter and the executor. The selectors are 1, 8, 4, 2, 0, 6, 7, 3 and 5, so each
        // of 0 to 8 appears exactly once, one per event kind.
        this.statsEventBindingsProvider = (Provider<Set<ListenerPair<AdEventListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, backgroundExecutor, 1);
        // ListenerSetFactory is used eighteen times in this constructor, and each use passes a
        // different selector. That difference alone keeps the listener sets for each event kind
        // apart.
        moduleEventBindingsProvider = (Provider<Set<ListenerPair<AdEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 5);
        // Not wrapped. getAdUnitConfig does not use this provider; it calls
        // AdUnitConfigFactory.provide on the module directly.
        this.adUnitConfigProvider = new AdUnitConfigFactory(adConfigModule);
        Provider<Inspector> inspector = root.inspectorProvider;
        Provider inspectorSessionFactory = new BinarySwitchingFactory(inspector, this.adUnitConfigProvider, 17);
        // Combines the root inspector with the ad unit config and is cached. The inspector ad
        // event binding and the inspector impression binding both read it.
        this.inspectorSessionProvider = !(inspectorSessionFactory instanceof CachingProvider) ? new CachingProvider<>(inspectorSessionFactory) : inspectorSessionFactory;
        this.inspectorEventBindingProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new PairSwitchingFactory(this.inspectorSessionProvider, backgroundExecutor, 17);
        Provider signalsStage = SignalsStageFactories.INSTANCE;
        this.signalsStageProvider = !(signalsStage instanceof CachingProvider) ? new CachingProvider<>(signalsStage) : signalsStage;
        Provider rendererStage = RendererStageFactories.INSTANCE;
        rendererStageProvider = !(rendererStage instanceof CachingProvider) ? new CachingProvider<>(rendererStage) : rendererStage;
        int mapSizeHint = MapProvider.sizeHint;
        // Insertion order is SIGNALS then RENDERER. The initial capacity comes from j_2.k called
        // with the entry count 2.
        LinkedHashMap stageMap = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(2));
        stageMap.put(com.google.android.gms.internal.ads.g0_2.SIGNALS, this.signalsStageProvider);
        stageMap.put(com.google.android.gms.internal.ads.g0_2.RENDERER, rendererStageProvider);
        stageConfigMapProvider = new MapProvider<>(stageMap);
        stageConfigRegistryProvider = new StageConfigRegistryFactory(deviceInfoProvider, stageConfigMapProvider);
        Provider stageRequestBindingsFactory = new PairSwitchingFactory(backgroundExecutor, stageConfigRegistryProvider, 13);
        // Built from the executor and the stage registry and cached. It is added to the request
        // set as a collection provider, not a single entry.
        stageRequestBindingsProvider = !(stageRequestBindingsFactory instanceof CachingProvider) ? new CachingProvider<>(stageRequestBindingsFactory) : stageRequestBindingsFactory;
        int setSizeHint = SetProvider.sizeHint;
        ArrayList signalEntries = new ArrayList<>(1);
        List signalCollections = Collections.emptyList();
        signalEntries.add(SignalSetEntries.INSTANCE);
        // The first list holds single-value providers and the second holds providers of whole
        // sets. Here there is one single entry and an empty collection list.
        signalSetEntriesProvider = new SetProvider<>(signalEntries, signalCollections);
        Provider<Clock> clock = this.root.clockProvider;
        // Combines the event source, the one-entry signal set and the root clock. It is the first
        // input to the signal request binding.
        Provider signalCollectorFactory = new TripleSwitchingFactory(this.eventSourceProvider, signalSetEntriesProvider, clock, 1);
        signalCollectorProvider = !(signalCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(signalCollectorFactory) : signalCollectorFactory;
        ArrayList renderEntries = new ArrayList<>(1);
        List renderCollections = Collections.emptyList();
        renderEntries.add(RenderSetEntries.INSTANCE);
        renderSetEntriesProvider = new SetProvider<>(renderEntries, renderCollections);
        Provider renderCollectorFactory = new PairSwitchingFactory(renderSetEntriesProvider, this.counterProvider, 20);
        renderCollectorProvider = !(renderCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(renderCollectorFactory) : renderCollectorFactory;
        // Combines the signal collector, the executor and the render collector with selector 0.
        // The render collector is built from the render set and the shared counter.
        Provider signalRequestBindingFactory = new TripleSwitchingFactory(signalCollectorProvider, backgroundExecutor, renderCollectorProvider, 0);
        signalRequestBindingProvider = !(signalRequestBindingFactory instanceof CachingProvider) ? new CachingProvider<>(signalRequestBindingFactory) : signalRequestBindingFactory;
        statsRequestBindingsProvider = (Provider<Set<ListenerPair<RequestEventListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, backgroundExecutor, 8);
        Provider monitors = MonitorFactories.INSTANCE;
        monitorProvider = !(monitors instanceof CachingProvider) ? new CachingProvider<>(monitors) : monitors;
        monitorBridgeProvider = new MonitorBridgeFactory(monitorProvider);
        // The monitor bridge wraps the cached monitor singleton. The same monitor provider is also
        // passed to the request composer and the preload task.
        Provider monitorRequestBindingFactory = new PairSwitchingFactory(monitorBridgeProvider, backgroundExecutor, 21);
        monitorRequestBindingProvider = !(monitorRequestBindingFactory instanceof CachingProvider) ? new CachingProvider<>(monitorRequestBindingFactory) : monitorRequestBindingFactory;
        // The four adds are interleaved across two lists. Within each list the order is stage then
        // stats for collections and signal then monitor for single entries.
        ArrayList requestEntries = new ArrayList<>(2);
        ArrayList requestCollections = new ArrayList<>(2);
        requestCollections.add(stageRequestBindingsProvider);
        requestEntries.add(signalRequestBindingProvider);
        requestCollections.add(statsRequestBindingsProvider);
        requestEntries.add(monitorRequestBindingProvider);
        requestBindingsProvider = new SetProvider<>(requestEntries, requestCollections);
        // Left unwrapped. It is the only route by which the request binding set reaches the
        // request pipeline built next.
        requestListenerAggregatorProvider = new RequestListenerAggregator(requestBindingsProvider);
        Provider<ScheduledExecutorService> scheduledExecutor = this.root.scheduledExecutorProvider;
        // The pending string, request builder, ad load pipeline and ad loader below all take this
        // pipeline, so it must be built here, before them.
        Provider requestPipelineFactory = new TripleSwitchingFactory(backgroundExecutor, scheduledExecutor, requestListenerAggregatorProvider, 17);
        requestPipelineProvider = !(requestPipelineFactory instanceof CachingProvider) ? new CachingProvider<>(requestPipelineFactory) : requestPipelineFactory;
        // Binds the context through adConfigModule, not adContextModule, and caches the result.
        // This is a different provider from contextProvider.
        Provider moduleContextFactory = new ModuleBoundFactory(adConfigModule, contextProvider);
        moduleContextProvider = !(moduleContextFactory instanceof CachingProvider) ? new CachingProvider<>(moduleContextFactory) : moduleContextFactory;
        applicationInfoProvider = new ApplicationInfoFactory(moduleContextProvider);
        // Package info takes both the module context and the application info derived from it, so
        // it must follow both.
        Provider packageInfoFactory = new PairSwitchingFactory(moduleContextProvider, applicationInfoProvider, 19);
        packageInfoProvider = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory) : packageInfoFactory;
        // Combines the request pipeline with the module context and is cached. The request builder
        // takes it.
        Provider pendingStringFactory = new BinarySwitchingFactory(requestPipelineProvider, moduleContextProvider, 18);
        pendingStringProvider = !(pendingStringFactory instanceof CachingProvider) ? new CachingProvider<>(pendingStringFactory) : pendingStringFactory;
        Provider<ServerConfig> serverConfig2 = this.root.serverConfigProvider;
        // Built from adContextModule and a fresh read of the root server config. It is not
        // wrapped, and the request builder, request composer, composed request, click handler and
        // two opt-out settings read it.
        clientSettingsProvider = new ClientSettingsFactory(adContextModule, serverConfig2);
        Provider<Clock> clock2 = this.root.clockProvider;
        // Combines the root clock, the request config and the ad unit config, and is cached. It is
        // the second input to the load tracker.
        Provider requestTimerFactory = new TernarySwitchingFactory(clock2, this.requestConfigProvider, this.adUnitConfigProvider, 12);
        requestTimerProvider = !(requestTimerFactory instanceof CachingProvider) ? new CachingProvider<>(requestTimerFactory) : requestTimerFactory;
        Provider<Clock> clock3 = this.root.clockProvider;
        DualSwitchingFactory loadTrackerFactory = new DualSwitchingFactory(clock3, requestTimerProvider, 1);
        // The ternary is written in the reverse order of the other lines but gives the same
        // result. The cast to Object is needed because Java rejects instanceof between two
        // unrelated class types at compile time.
        loadTrackerProvider = (Object) loadTrackerFactory instanceof CachingProvider ? (Provider<LoadTracker>) (Provider) loadTrackerFactory : new CachingProvider<>(loadTrackerFactory);
        // Takes the load tracker, so the load tracker must be built first. The ad unit signal
        // source and the render request both read the resulting id.
        adUnitIdProvider = new AdUnitIdFactory(adConfigModule, loadTrackerProvider);
        Provider<String> sessionId = this.root.sessionIdProvider;
        // First of the thirty signal sources. It uses five inputs, including the root session id
        // and the cached request state, and is not wrapped.
        adUnitSignalSourceProvider = (Provider<AdUnitSignalSource>) (Provider) new QuintSwitchingFactory(adUnitIdProvider, sessionId, loadTrackerProvider, requestStateProvider, this.adUnitConfigProvider, 11);
        Provider<SignalCache<SignalResult>> signalCache = this.root.signalCacheProvider;
        Provider<ServerConfig> serverConfig3 = this.root.serverConfigProvider;
        configSignalSourceProvider = (Provider<ConfigSignalSource>) (Provider) new QuadSwitchingFactory(signalCache, this.adUnitConfigProvider, contextProvider, serverConfig3, 21);
        Provider<Clock> clock4 = this.root.clockProvider;
        this.clockSignalSourceProvider = (Provider<ClockSignalSource>) (Provider) new PairSwitchingFactory(clock4, this.adUnitConfigProvider, 22);
        ArrayList versionEntries = new ArrayList<>(1);
        List versionCollections = Collections.emptyList();
        VersionStringFactory versionString = VersionStrings.INSTANCE;
        versionEntries.add(versionString);
        // One-entry set holding VersionStrings.INSTANCE. The executor signal source and the
        // version signal source read this set.
        this.versionStringsProvider = new SetProvider<>(versionEntries, versionCollections);
        Provider<BackgroundExecutor> backgroundExecutorService = this.root.backgroundExecutorProvider;
        executorSignalSourceProvider = (Provider<ExecutorSignalSource>) (Provider) new TripleSwitchingFactory(backgroundExecutorService, contextProvider, this.versionStringsProvider, 10);
        Provider<BackgroundExecutor> backgroundExecutorService2 = this.root.backgroundExecutorProvider;
        Provider<DeviceState> deviceState = this.root.deviceStateProvider;
        Provider<TaskScheduler> taskScheduler = this.root.taskSchedulerProvider;
        // This local and the similar aliases below hold field values so they can be added to the
        // signal source list later without rereading the fields.
        Provider<ClockSignalSource> clockSignalSources = this.clockSignalSourceProvider;
        Provider<PreferenceStore> preferenceStore = this.root.preferenceStoreProvider;
        // Four root inputs: the background executor service, device state, task scheduler and
        // preference store.
        this.deviceConfigSignalSourceProvider = (Provider<ConfigSignalSource>) (Provider) new QuadSwitchingFactory(backgroundExecutorService2, deviceState, taskScheduler, preferenceStore, 22);
        this.packageSignalSourceProvider = (Provider<PackageSignalSource>) (Provider) new PairSwitchingFactory(moduleContextProvider, backgroundExecutor, 23);
        this.versionSignalSourceProvider = new SingleSwitchingFactory(this.versionStringsProvider, 21);
        extrasProvider = new ExtrasFactory(adConfigModule);
        this.extrasSignalSourceProvider = (Provider<ClockSignalSource>) (Provider) new PairSwitchingFactory(backgroundExecutor, extrasProvider, 24);
        this.contextSignalSourceProvider = (Provider<ContextSignalSource>) (Provider) new BinarySwitchingFactory(contextProvider, backgroundExecutor, 23);
        this.appInfoSignalSourceProvider = (Provider<AppInfoSignalSource>) (Provider) new BinarySwitchingFactory(applicationInfoProvider, packageInfoProvider, 25);
        this.paramsSignalSourceProvider = (Provider<ParamsSignalSource>) (Provider) new SingleSwitchingFactory(requestParamsProvider, 26);
        Provider<NetworkState> networkState2 = this.root.networkStateProvider;
        Provider<ParamsSignalSource> paramsSignalSources = this.paramsSignalSourceProvider;
        Provider<AppInfoSignalSource> appInfoSignalSources = this.appInfoSignalSourceProvider;
        Provider<ContextSignalSource> contextSignalSources = this.contextSignalSourceProvider;
        Provider<ClockSignalSource> extrasSignalSources = this.extrasSignalSourceProvider;
        // Takes the shared executor, the ad unit config, root network state and the request
        // config. The selector 23 separates it from the other QuadSwitchingFactory uses.
        this.networkConfigSignalSourceProvider = (Provider<ConfigSignalSource>) (Provider) new QuadSwitchingFactory(backgroundExecutor, this.adUnitConfigProvider, networkState2, this.requestConfigProvider, 23);
        this.executorContextSignalSourceProvider = (Provider<ContextSignalSource>) (Provider) new BinarySwitchingFactory(backgroundExecutor, contextProvider, 21);
        Provider<RequestQueue> requestQueue = this.root.requestQueueProvider;
        Provider pendingQueueStringFactory = new TripleSwitchingFactory(requestQueue, contextProvider, backgroundExecutor, 2);
        // Built from the root request queue, the context and the executor, and cached. The queue
        // signal source takes it.
        pendingQueueStringProvider = !(pendingQueueStringFactory instanceof CachingProvider) ? new CachingProvider<>(pendingQueueStringFactory) : pendingQueueStringFactory;
        this.queueSignalSourceProvider = (Provider<NetworkSignalSource>) (Provider) new DualSwitchingFactory(pendingQueueStringProvider, backgroundExecutor, 22);
        Provider<NetworkState> networkState3 = this.root.networkStateProvider;
        this.networkExecutorSignalSourceProvider = (Provider<ExecutorSignalSource>) (Provider) new TripleSwitchingFactory(backgroundExecutor, contextProvider, networkState3, 12);
        this.displaySignalSourceProvider = (Provider<DisplaySignalSource>) (Provider) new DualSwitchingFactory(backgroundExecutor, contextProvider, 26);
        this.localeSignalSourceProvider = (Provider<LocaleSignalSource>) (Provider) new SingleSwitchingFactory(backgroundExecutor, 25);
        Provider<AppState> appState = this.root.appStateProvider;
        Provider<DisplaySignalSource> displaySignalSources = this.displaySignalSourceProvider;
        Provider<LocaleSignalSource> localeSignalSources = this.localeSignalSourceProvider;
        Provider<ExecutorSignalSource> networkExecutorSignalSources = this.networkExecutorSignalSourceProvider;
        this.appStateSignalSourceProvider = (Provider<ExecutorSignalSource>) (Provider) new TripleSwitchingFactory(appState, backgroundExecutor, contextProvider, 11);
        this.requestSignalSourceProvider = (Provider<RequestSignalSource>) (Provider) new SingleSwitchingFactory(backgroundExecutor, 24);
        Provider<ConsentState> consentState = this.root.consentStateProvider;
        Provider<ExecutorSignalSource> appStateSignalSources = this.appStateSignalSourceProvider;
        this.consentTimingSignalSourceProvider = (Provider<TimingSignalSource>) (Provider) new BinarySwitchingFactory(backgroundExecutor, consentState, 24);
        Provider<ServerConfig> serverConfig4 = this.root.serverConfigProvider;
        Provider<RequestSignalSource> requestSignalSources = this.requestSignalSourceProvider;
        this.configTimingSignalSourceProvider = (Provider<TimingSignalSource>) (Provider) new BinarySwitchingFactory(backgroundExecutor, serverConfig4, 20);
        Provider<DeviceState> deviceState2 = this.root.deviceStateProvider;
        Provider<TimingSignalSource> configTimingSignalSources = this.configTimingSignalSourceProvider;
        Provider deviceStateMonitorFactory = new SingleSwitchingFactory(deviceState2, 18);
        // Cached monitor over root device state. The batch signal source takes it as its seventh
        // input.
        deviceStateMonitorProvider = !(deviceStateMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(deviceStateMonitorFactory) : deviceStateMonitorFactory;
        Provider<ScheduledExecutorService> scheduledExecutor2 = this.root.scheduledExecutorProvider;
        Provider<StateMonitor> stateMonitor = this.root.stateMonitorProvider;
        Provider<TimingSignalSource> consentTimingSignalSources = this.consentTimingSignalSourceProvider;
        Provider<NetworkSignalSource> queueSignalSources = this.queueSignalSourceProvider;
        Provider<DeviceState> deviceState3 = this.root.deviceStateProvider;
        Provider<ConfigSignalSource> networkConfigSignalSources = this.networkConfigSignalSourceProvider;
        Provider versionSignalSources = this.versionSignalSourceProvider;
        Provider<ContextSignalSource> executorContextSignalSources = this.executorContextSignalSourceProvider;
        // Eight inputs. The VersionStrings INSTANCE is passed directly here, not through the
        // version set provider.
        batchSignalSourceProvider = (Provider<BatchSignalSource>) (Provider) new OctSwitchingFactory(backgroundExecutor, scheduledExecutor2, versionString, stateMonitor, moduleContextProvider, this.adUnitConfigProvider, deviceStateMonitorProvider, deviceState3, 2);
        this.contextNetworkSignalSourceProvider = (Provider<NetworkSignalSource>) (Provider) new DualSwitchingFactory(backgroundExecutor, contextProvider, 25);
        // adSizeParams may be null, and ofNullable accepts that. The ad size signal source reads
        // it with selector 22.
        adSizeParamsProvider = ConstantProvider.ofNullable(adSizeParams);
        adSizeSignalSourceProvider = (Provider<RequestSignalSource>) (Provider) new SingleSwitchingFactory(adSizeParamsProvider, 22);
        Provider auxStrings = AuxStringFactories.INSTANCE;
        auxStringProvider = !(auxStrings instanceof CachingProvider) ? new CachingProvider<>(auxStrings) : auxStrings;
        // Pairs the static strings with the cached aux strings. Both are singletons wrapped in
        // this component.
        stringNetworkSignalSourceProvider = (Provider<NetworkSignalSource>) (Provider) new PairSwitchingFactory(this.staticStringProvider, auxStringProvider, 25);
        Provider<FlagStore> flagStore = this.root.flagStoreProvider;
        Provider<NetworkSignalSource> contextNetworkSignalSources = this.contextNetworkSignalSourceProvider;
        Provider<NetworkSignalSource> stringNetworkSignalSources = stringNetworkSignalSourceProvider;
        Provider<RequestSignalSource> adSizeSignalSources = adSizeSignalSourceProvider;
        QuadSwitchingFactory flagConfigFactory;
        // Takes the executor, the root flag store, the ad unit config and the raw VersionStrings
        // INSTANCE. It is declared first and then assigned, which has the same effect as a
        // one-line initialisation.
        flagConfigFactory = new QuadSwitchingFactory(backgroundExecutor, flagStore, this.adUnitConfigProvider, versionString, 24);
        flagConfigSignalSourceProvider = (Provider<ConfigSignalSource>) (Provider) flagConfigFactory;
        Provider<BackgroundExecutor> backgroundExecutorService3 = this.root.backgroundExecutorProvider;
        Provider<Inspector> inspector2 = this.root.inspectorProvider;
        inspectorNetworkSignalSourceProvider = (Provider<NetworkSignalSource>) (Provider) new DualSwitchingFactory(backgroundExecutorService3, inspector2, 24);
        Provider<ScheduledExecutorService> scheduledExecutor3 = this.root.scheduledExecutorProvider;
        Provider<SdkInfo> sdkInfo2 = this.root.sdkInfoProvider;
        Provider<ConfigSignalSource> flagConfigSignalSources = flagConfigSignalSourceProvider;
        Provider<NetworkSignalSource> inspectorNetworkSignalSources = inspectorNetworkSignalSourceProvider;
        // Six inputs, including root SDK info and the module context, with selector 4.
        infoSignalSourceProvider = (Provider<InfoSignalSource>) (Provider) new SextSwitchingFactory(backgroundExecutor, scheduledExecutor3, versionString, moduleContextProvider, this.adUnitConfigProvider, sdkInfo2, 4);
        // The capacity of 30 matches the thirty adds that follow. Every source is added as a
        // single entry and none as a collection, so signalSourceCollections stays empty.
        List signalSources = new ArrayList<>(30);
        List signalSourceCollections = Collections.emptyList();
        signalSources.add(adUnitSignalSourceProvider);
        signalSources.add(configSignalSourceProvider);
        signalSources.add(clockSignalSources);
        signalSources.add(executorSignalSourceProvider);
        signalSources.add(this.deviceConfigSignalSourceProvider);
        signalSources.add(this.packageSignalSourceProvider);
        signalSources.add(versionSignalSources);
        signalSources.add(extrasSignalSources);
        signalSources.add(contextSignalSources);
        signalSources.add(appInfoSignalSources);
        signalSources.add(paramsSignalSources);
        signalSources.add(networkConfigSignalSources);
        signalSources.add(executorContextSignalSources);
        signalSources.add(queueSignalSources);
        signalSources.add(networkExecutorSignalSources);
        // Two of the thirty members, this one and the cached signal source below, come from the
        // root component unchanged rather than from a factory built here.
        signalSources.add(this.root.signalCacheProvider);
        signalSources.add(displaySignalSources);
        signalSources.add(this.root.cachedSignalSourceProvider);
        signalSources.add(localeSignalSources);
        signalSources.add(appStateSignalSources);
        signalSources.add(requestSignalSources);
        signalSources.add(consentTimingSignalSources);
        signalSources.add(configTimingSignalSources);
        signalSources.add(batchSignalSourceProvider);
        signalSources.add(contextNetworkSignalSources);
        signalSources.add(adSizeSignalSources);
        signalSources.add(stringNetworkSignalSources);
        signalSources.add(flagConfigSignalSources);
        signalSources.add(inspectorNetworkSignalSources);
        signalSources.add(infoSignalSourceProvider);
        signalSourcesProvider = new SetProvider<>(signalSources, signalSourceCollections);
        BackgroundExecutorFactory executorRef;
        // The assignment inside the call stores the shared executor into executorRef. Every later
        // use of executorRef therefore passes the same object as backgroundExecutor.
        signalAggregatorProvider = new SignalAggregatorFactory<>((Provider) (executorRef = backgroundExecutor), signalSourcesProvider);
        Provider<NetworkState> networkState4 = this.root.networkStateProvider;
        SingletonFactory singletonFactory = SingletonFactories.INSTANCE;
        // Ten inputs, ending with the signal aggregator. SingletonFactories.INSTANCE is passed
        // without a CachingProvider wrap.
        requestBuilderProvider = new RequestBuilderFactory(requestPipelineProvider, networkState4, applicationInfoProvider, this.contextStringProvider, (Provider) singletonFactory, packageInfoProvider, pendingStringProvider, clientSettingsProvider, this.staticStringProvider, signalAggregatorProvider);
        contextSnapshotProvider = new ContextSnapshotFactory(contextProvider);
        Provider<BackgroundExecutor> lightweightExecutor = this.root.lightweightExecutorProvider;
        // Combines the context snapshot with the root lightweight executor. The request composer
        // takes it as its fourth input.
        snapshotAggregatorProvider = new SnapshotAggregatorFactory(contextSnapshotProvider, lightweightExecutor);
        requestComposerProvider = new RequestComposerFactory(contextProvider, requestBuilderProvider, monitorProvider, snapshotAggregatorProvider, clientSettingsProvider);
        Provider composedRequestFactory = new DualSwitchingFactory(requestComposerProvider, clientSettingsProvider, 20);
        // Cached result of the request composer and client settings. Two later bindings take it
        // with selector 19: the ad event binding through BinarySwitchingFactory and the load
        // binding through DualSwitchingFactory.
        composedRequestProvider = !(composedRequestFactory instanceof CachingProvider) ? new CachingProvider<>(composedRequestFactory) : composedRequestFactory;
        Provider composedEventBindingFactory = new BinarySwitchingFactory(composedRequestProvider, executorRef, 19);
        composedEventBindingProvider = !(composedEventBindingFactory instanceof CachingProvider) ? new CachingProvider<>(composedEventBindingFactory) : composedEventBindingFactory;
        // Capacities 5 and 2 match the five single bindings and two collection providers added
        // below. The adds are interleaved, but order is kept within each list.
        List adEventEntries = new ArrayList<>(5);
        List adEventCollections = new ArrayList<>(2);
        adEventEntries.add(adEventBindingProvider);
        adEventEntries.add(this.trackerEventBindingProvider);
        adEventEntries.add(this.relayEventBindingProvider);
        adEventCollections.add(this.statsEventBindingsProvider);
        adEventCollections.add(moduleEventBindingsProvider);
        adEventEntries.add(this.inspectorEventBindingProvider);
        adEventEntries.add(composedEventBindingProvider);
        adEventBindingsProvider = new SetProvider<>(adEventEntries, adEventCollections);
        // Binds the full ad event set through listenerModule and caches the result, so
        // getAdEventEmitter returns the value of this wrapped provider.
        Provider adEventEmitterFactory = new ModuleBoundFactory(listenerModule, adEventBindingsProvider);
        adEventEmitterProvider = !(adEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        // EventBindingFactory is used twice, with the same eventModule and load tracker. Selector
        // 1 gives this impression binding and selector 0 gives the close binding.
        moduleImpressionBindingProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new EventBindingFactory(eventModule, loadTrackerProvider, 1);
        Provider trackerImpressionBindingFactory = new DualSwitchingFactory(requestTrackerProvider, executorRef, 13);
        trackerImpressionBindingProvider = !(trackerImpressionBindingFactory instanceof CachingProvider) ? new CachingProvider<>(trackerImpressionBindingFactory) : trackerImpressionBindingFactory;
        Provider<NetworkState> networkState5 = this.root.networkStateProvider;
        Provider<TaskScheduler> taskScheduler2 = this.root.taskSchedulerProvider;
        // Five inputs, including client settings and the root task scheduler. The cached handler
        // is then bound through clickModule into the click impression binding.
        Provider clickHandlerFactory = new QuintSwitchingFactory(contextProvider, this.adUnitConfigProvider, networkState5, clientSettingsProvider, taskScheduler2, 2);
        clickHandlerProvider = !(clickHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(clickHandlerFactory) : clickHandlerFactory;
        Provider clickImpressionBindingFactory = new ClickBindingFactory(clickModule, clickHandlerProvider);
        clickImpressionBindingProvider = !(clickImpressionBindingFactory instanceof CachingProvider) ? new CachingProvider<>(clickImpressionBindingFactory) : clickImpressionBindingFactory;
        Provider relayImpressionBindingFactory = new TernarySwitchingFactory(this.eventRelayProvider, executorRef, this.counterReporterProvider, 26);
        relayImpressionBindingProvider = !(relayImpressionBindingFactory instanceof CachingProvider) ? new CachingProvider<>(relayImpressionBindingFactory) : relayImpressionBindingFactory;
        statsImpressionBindingsProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 4);
        moduleImpressionBindingsProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new ListenerSetFactory(listenerModule, 14);
        // Built from the inspector session and the executor, and not wrapped in CachingProvider,
        // unlike the tracker impression binding above it.
        inspectorImpressionBindingProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new DualSwitchingFactory(this.inspectorSessionProvider, executorRef, 15);
        Provider<AppState> appState2 = this.root.appStateProvider;
        // Raw-typed binding from the context and root app state. It is left unwrapped, and only
        // the impression binding built from it is cached.
        appStateBindingProvider = new AppStateBindingFactory(contextProvider, appState2);
        Provider appStateImpressionBindingFactory = new DualSwitchingFactory(appStateBindingProvider, executorRef, 17);
        appStateImpressionBindingProvider = !(appStateImpressionBindingFactory instanceof CachingProvider) ? new CachingProvider<>(appStateImpressionBindingFactory) : appStateImpressionBindingFactory;
        // Capacities 6 and 2 match the six single impression bindings and the stats and module
        // collection providers.
        List impressionEntries = new ArrayList<>(6);
        List impressionCollections = new ArrayList<>(2);
        impressionEntries.add(moduleImpressionBindingProvider);
        impressionEntries.add(trackerImpressionBindingProvider);
        impressionEntries.add(clickImpressionBindingProvider);
        impressionEntries.add(relayImpressionBindingProvider);
        impressionCollections.add(statsImpressionBindingsProvider);
        impressionCollections.add(moduleImpressionBindingsProvider);
        impressionEntries.add(inspectorImpressionBindingProvider);
        impressionEntries.add(appStateImpressionBindingProvider);
        this.impressionBindingsProvider = new SetProvider<>(impressionEntries, impressionCollections);
        // Not wrapped. The ad session and the preload router both receive this same provider.
        this.impressionEmitterProvider = new ImpressionEmitterFactory(this.impressionBindingsProvider);
        Provider relayClickBindingFactory = new TernarySwitchingFactory(this.eventRelayProvider, executorRef, this.counterReporterProvider, 27);
        this.relayClickBindingProvider = !(relayClickBindingFactory instanceof CachingProvider) ? new CachingProvider<>(relayClickBindingFactory) : relayClickBindingFactory;
        List clickEntries = new ArrayList<>(1);
        List clickCollections = Collections.emptyList();
        clickEntries.add(this.relayClickBindingProvider);
        // Holds only the relay click binding and no collections. The click emitter built from it
        // goes to the ad session.
        clickBindingsProvider = new SetProvider<>(clickEntries, clickCollections);
        clickEmitterProvider = new ClickEmitterFactory(clickBindingsProvider);
        Provider<SdkInfo> sdkInfo3 = this.root.sdkInfoProvider;
        Provider<NetworkState> networkState6 = this.root.networkStateProvider;
        // Eight inputs. The raw executorRef and VersionStrings INSTANCE are cast to Provider to
        // fit the factory's parameter types.
        adSessionProvider = new AdSessionFactory(sdkInfo3, contextProvider, networkState6, this.adUnitConfigProvider, (Provider) executorRef, (Provider) versionString, this.impressionEmitterProvider, clickEmitterProvider);
        Provider<SettingsDispatcher> settingsDispatcher = this.root.settingsDispatcherProvider;
        // Built from the root settings dispatcher with selector 8. It is the only value in the
        // consent map.
        measurementNpaSettingProvider = new UnarySwitchingFactory(settingsDispatcher, 8);
        LinkedHashMap consentSettingMap = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(1));
        consentSettingMap.put("setAppMeasurementNPA", measurementNpaSettingProvider);
        consentSettingsProvider = new MapProvider<>(consentSettingMap);
        // The setting providers below use selectors 9, 7, 2, 3, 6, 4, 10 and 5, with 8 already
        // taken above. Only the content URL opt-out is wrapped in CachingProvider.
        this.cookieSettingProvider = (Provider<StringSetting>) (Provider) new UnarySwitchingFactory(moduleContextProvider, 9);
        Provider<ConsentState> consentState2 = this.root.consentStateProvider;
        this.renderInBrowserSettingProvider = (Provider<StringSetting>) (Provider) new UnarySwitchingFactory(consentState2, 7);
        Provider contentUrlOptOutFactory = new UnarySwitchingFactory(clientSettingsProvider, 2);
        contentUrlOptOutProvider = !(contentUrlOptOutFactory instanceof CachingProvider) ? new CachingProvider<>(contentUrlOptOutFactory) : contentUrlOptOutFactory;
        contentVerticalOptOutProvider = (Provider<OptOutSetting>) (Provider) new UnarySwitchingFactory(clientSettingsProvider, 3);
        consentConfigSettingProvider = (Provider<ConsentConfigSetting>) (Provider) new UnarySwitchingFactory(contextProvider, 6);
        Provider<Inspector> inspector3 = this.root.inspectorProvider;
        this.inspectorGestureSettingProvider = (Provider<DebugSetting>) (Provider) new UnarySwitchingFactory(inspector3, 4);
        Provider<Inspector> inspector4 = this.root.inspectorProvider;
        this.testModeSettingProvider = (Provider<DebugSetting>) (Provider) new UnarySwitchingFactory(inspector4, 10);
        Provider<Inspector> inspector5 = this.root.inspectorProvider;
        this.policyViolationsSettingProvider = (Provider<DebugSetting>) (Provider) new UnarySwitchingFactory(inspector5, 5);
        // The capacity comes from j_2.k with the entry count 8. The keys are exact strings, so
        // renaming one changes the key the map holds.
        LinkedHashMap settingHandlerMap = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(8));
        settingHandlerMap.put("setCookie", this.cookieSettingProvider);
        settingHandlerMap.put("setRenderInBrowser", this.renderInBrowserSettingProvider);
        settingHandlerMap.put("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        settingHandlerMap.put("contentVerticalOptedOutSetting", contentVerticalOptOutProvider);
        settingHandlerMap.put("setAppMeasurementConsentConfig", consentConfigSettingProvider);
        settingHandlerMap.put("setInspectorGesture", this.inspectorGestureSettingProvider);
        settingHandlerMap.put("setTestMode", this.testModeSettingProvider);
        settingHandlerMap.put("setPolicyViolations", this.policyViolationsSettingProvider);
        settingHandlersProvider = new MapProvider<>(settingHandlerMap);
        // Combines the one-key consent map with the eight-key handler map. The ad loader takes the
        // result.
        settingsDispatcherProvider = new SettingsDispatcherFactory(consentSettingsProvider, settingHandlersProvider);
        Provider<AnalyticsStore> analyticsStore = this.root.analyticsStoreProvider;
        Provider<ErrorReporter> errorReporter = this.root.errorReporterProvider;
        Provider<TraceStore> traceStore = this.root.traceStoreProvider;
        Provider<CounterStore> counterStore2 = this.root.counterStoreProvider;
        // Gathers four root stores: analytics, error reporter, trace and counter. This provider is
        // not wrapped.
        this.reportingConfigProvider = new ReportingConfigFactory(analyticsStore, errorReporter, traceStore, counterStore2);
        Provider reporters = ReporterFactories.INSTANCE;
        reporterProvider = !(reporters instanceof CachingProvider) ? new CachingProvider<>(reporters) : reporters;
        Provider<Clock> clock5 = this.root.clockProvider;
        // Unlike the other QuadSwitchingFactory uses, no selector integer is passed.
        // listenerModule is given directly rather than as a provider.
        Provider loadCoordinatorFactory = new QuadSwitchingFactory(listenerModule, clock5, this.reportingConfigProvider, reporterProvider);
        this.loadCoordinatorProvider = !(loadCoordinatorFactory instanceof CachingProvider) ? new CachingProvider<>(loadCoordinatorFactory) : loadCoordinatorFactory;
        adFormatProvider = new AdFormatFactory(adConfigModule);
        Provider<NetworkState> networkState7 = this.root.networkStateProvider;
        Provider<String> sessionId2 = this.root.sessionIdProvider;
        Provider<Clock> clock6 = this.root.clockProvider;
        Provider<RequestQueue> requestQueue2 = this.root.requestQueueProvider;
        OctSwitchingFactory renderRequestRef;
        // Eight inputs, starting with the cached load coordinator. The result is wrapped in
        // CachingProvider.
        Provider renderRequestFactory = renderRequestRef = new OctSwitchingFactory(this.loadCoordinatorProvider, networkState7, adUnitIdProvider, sessionId2, moduleContextProvider, adFormatProvider, clock6, requestQueue2, 3);
        renderRequestProvider = !(renderRequestFactory instanceof CachingProvider) ? new CachingProvider<>(renderRequestFactory) : renderRequestFactory;
        // Uses of, not ofNullable, because self is never null.
        componentProvider = ConstantProvider.of(self);
        Provider<ScheduledExecutorService> scheduledExecutor4 = this.root.scheduledExecutorProvider;
        Provider<MobileAdsSettings> mobileAdsSettings = this.root.mobileAdsSettingsProvider;
        Provider gestureDetectorFactory = new TernarySwitchingFactory(contextProvider, scheduledExecutor4, mobileAdsSettings, 1);
        this.gestureDetectorProvider = !(gestureDetectorFactory instanceof CachingProvider) ? new CachingProvider<>(gestureDetectorFactory) : gestureDetectorFactory;
        Provider<Lifecycle> lifecycle = this.root.lifecycleProvider;
        this.lifecycleProvider = (Provider<Lifecycle>) (Provider) new UnarySwitchingFactory(lifecycle, 16);
        AppOpenFactory appOpenFactory = AppOpenFactories.INSTANCE;
        Provider<RequestQueue> requestQueue3 = this.root.requestQueueProvider;
        Provider<NetworkState> networkState8 = this.root.networkStateProvider;
        Provider<SdkVersion> sdkVersion = this.root.sdkVersionProvider;
        // Eight inputs, starting with AppOpenFactories.INSTANCE. They include the cached gesture
        // detector and the lifecycle wrapper built just above.
        Provider appOpenRendererFactory = new OctSwitchingFactory(appOpenFactory, moduleContextProvider, requestQueue3, this.gestureDetectorProvider, networkState8, sdkVersion, deviceInfoProvider, this.lifecycleProvider, 1);
        appOpenRendererProvider = !(appOpenRendererFactory instanceof CachingProvider) ? new CachingProvider<>(appOpenRendererFactory) : appOpenRendererFactory;
        Provider<Executor> executor = this.root.executorProvider;
        // Takes this component through componentProvider along with the module context, the root
        // executor and the cached app-open renderer.
        firstPartyRendererProvider = (Provider<FirstPartyRenderer>) (Provider) new QuadSwitchingFactory(componentProvider, moduleContextProvider, executor, appOpenRendererProvider, 13);
        LinkedHashMap rendererMap = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(1));
        rendererMap.put("FirstPartyRendererAppOpen", firstPartyRendererProvider);
        renderersProvider = new MapProvider<>(rendererMap);
        Provider rendererRegistryFactory = new UnarySwitchingFactory(renderersProvider, 14);
        // Built from the one-entry renderer map and cached. The ad load pipeline takes it.
        rendererRegistryProvider = !(rendererRegistryFactory instanceof CachingProvider) ? new CachingProvider<>(rendererRegistryFactory) : rendererRegistryFactory;
        Provider adLoadState = this.root.adLoadStateProvider;
        Provider scheduledExecutor5 = this.root.scheduledExecutorProvider;
        // Root ad load state and the root scheduled executor are read here as raw providers. The
        // pipeline is not wrapped.
        adLoadPipelineProvider = new AdLoadPipelineFactory<>(requestPipelineProvider, this.loadCoordinatorProvider, adEventEmitterProvider, renderRequestProvider, adLoadState, rendererRegistryProvider, (Provider) executorRef, scheduledExecutor5, reporterProvider);
        moduleShowBindingProvider = (Provider<ListenerPair<ShowListener>>) (Provider) new ListenerBindingFactory(eventModule, loadTrackerProvider, 1);
        // Shares the tracker and executor inputs with the other tracker bindings. Selector 12 also
        // appears with BinarySwitchingFactory and DualSwitchingFactory below, so the factory class
        // matters as well as the selector.
        trackerShowBindingProvider = CachingProvider.of(new PairSwitchingFactory(requestTrackerProvider, executorRef, 12));
        List showEntries = new ArrayList<>(2);
        List showCollections = Collections.emptyList();
        showEntries.add(moduleShowBindingProvider);
        showEntries.add(trackerShowBindingProvider);
        showBindingsProvider = new SetProvider<>(showEntries, showCollections);
        // Built over the two-member show set, module and tracker, and wrapped through
        // CachingProvider.of. The ad loader takes it.
        showEmitterProvider = CachingProvider.of(new UnarySwitchingFactory(showBindingsProvider, 28));
        // Yields the optionalAdConfig argument, which may be null, to the preload path and the ad
        // loader.
        optionalAdConfigProvider = ConstantProvider.ofNullable(optionalAdConfig);
        // The preload store accessor is called twice, once for cache info and once as the first
        // input to the preload config.
        Provider cacheStore = RootComponentImpl.preloadStoreProvider(this.root);
        cacheInfoProvider = new CacheInfoFactory(cacheStore);
        Provider preloadStore = RootComponentImpl.preloadStoreProvider(this.root);
        Provider preloadClock = RootComponentImpl.preloadClockProvider(this.root);
        PolicyFactory policy = PolicyFactories.INSTANCE;
        Provider preloadConfig = RootComponentImpl.preloadConfigProvider(this.root);
        Provider preloadFlags = RootComponentImpl.preloadFlagsProvider(this.root);
        Provider preloadStats = RootComponentImpl.preloadStatsProvider(this.root);
        ThresholdFactory threshold = ThresholdFactories.INSTANCE;
        // Seven inputs, including two singleton factories (policy and threshold) that are passed
        // without wrapping.
        preloadConfigProvider = (Provider<PreloadConfig>) (Provider) new SeptSwitchingFactory(preloadStore, preloadClock, policy, preloadConfig, preloadFlags, preloadStats, threshold, 1);
        preloadManagerProvider = new PreloadManagerFactory((Provider) executorRef, cacheInfoProvider, preloadConfigProvider);
        cacheDirectoryProvider = new CacheDirectoryFactory(moduleContextProvider);
        TimerFactory timer = TimerFactories.INSTANCE;
        // Combines the timer singleton, the executor, the cache directory derived from the module
        // context, and the preload config.
        preloadReportingConfigProvider = new ReportingStoreFactory((Provider) timer, (Provider) executorRef, cacheDirectoryProvider, preloadConfigProvider);
        Provider preloadExecutor = RootComponentImpl.preloadExecutorProvider(this.root);
        // Five inputs, including the monitor provider that is also used by the request path above.
        preloadTaskProvider = (Provider<PreloadTask>) (Provider) new QuintSwitchingFactory(this.adUnitConfigProvider, preloadReportingConfigProvider, executorRef, preloadExecutor, monitorProvider, 7);
        ProviderMapBuilder preloadHandlerMapBuilder = ProviderMap.builder(1);
        preloadHandlerMapBuilder.put(preloadTaskProvider);
        preloadHandlersProvider = preloadHandlerMapBuilder.build();
        // Routes through the one-entry handler map. It also takes the impression emitter that is
        // shared with the ad session.
        preloadRouterProvider = new PreloadRouterFactory(preloadHandlersProvider, (Provider) executorRef, this.impressionEmitterProvider);
        // Twelve providers plus the selector 1, so every one of them must be assigned before this
        // line. The result is cached.
        adLoaderProvider = CachingProvider.of(new AdLoaderFactory(adSessionProvider, this.adUnitConfigProvider, requestPipelineProvider, settingsDispatcherProvider, adLoadPipelineProvider, showEmitterProvider, optionalAdConfigProvider, preloadManagerProvider, requestBuilderProvider, executorRef, preloadRouterProvider, reporterProvider, 1));
        // This binding and those below repeat the earlier patterns for open, close, app event,
        // click-through, leave-app, pause, resume, load, failure, visibility, reward, video,
        // metadata, debug, viewability and swipe events.
        statsOpenBindingsProvider = (Provider<Set<ListenerPair<OpenListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 2);
        moduleOpenBindingsProvider = new ListenerSetFactory(listenerModule, 0);
        moduleCloseBindingProvider = new EventBindingFactory(eventModule, loadTrackerProvider, 0);
        statsCloseBindingsProvider = new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 0);
        moduleCloseBindingsProvider = (Provider<Set<ListenerPair<CloseListener>>>) (Provider) new ListenerSetFactory(listenerModule, 8);
        moduleAppEventBindingProvider = new CallbackBindingFactory(eventModule, loadTrackerProvider, 0);
        trackerAppEventBindingProvider = CachingProvider.of(new PairSwitchingFactory(requestTrackerProvider, executorRef, 11));
        this.statsAppEventBindingsProvider = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 6);
        moduleAppEventBindingsProvider = (Provider<Set<ListenerPair<AppEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 4);
        this.moduleClickThroughBindingProvider = new ListenerBindingFactory(eventModule, loadTrackerProvider, 0);
        trackerClickThroughBindingProvider = CachingProvider.of(new DualSwitchingFactory(requestTrackerProvider, executorRef, 12));
        statsClickThroughBindingsProvider = (Provider<Set<ListenerPair<ClickThroughListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 7);
        moduleClickThroughBindingsProvider = (Provider<Set<ListenerPair<ClickThroughListener>>>) (Provider) new ListenerSetFactory(listenerModule, 7);
        leaveAppBindingsProvider = (Provider<Set<ListenerPair<LeaveAppListener>>>) (Provider) new ListenerSetFactory(listenerModule, 13);
        pauseBindingsProvider = (Provider<Set<ListenerPair<PauseListener>>>) (Provider) new ListenerSetFactory(listenerModule, 18);
        resumeBindingsProvider = (Provider<Set<ListenerPair<ResumeListener>>>) (Provider) new ListenerSetFactory(listenerModule, 16);
        // The load binding from CallbackBindingFactory uses selector 1, while the app event
        // binding from the same factory uses selector 0.
        this.moduleLoadBindingProvider = CachingProvider.of(new CallbackBindingFactory(eventModule, loadTrackerProvider, 1));
        trackerLoadBindingProvider = CachingProvider.of(new BinarySwitchingFactory(requestTrackerProvider, executorRef, 12));
        relayLoadBindingProvider = CachingProvider.of(new TernarySwitchingFactory(this.eventRelayProvider, executorRef, this.counterReporterProvider, 29));
        statsLoadBindingsProvider = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 3);
        moduleLoadBindingsProvider = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new ListenerSetFactory(listenerModule, 9);
        this.extraLoadBindingsProvider = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new ListenerSetFactory(listenerModule, 1);
        composedLoadBindingProvider = CachingProvider.of(new DualSwitchingFactory(composedRequestProvider, executorRef, 19));
        failureBindingsProvider = (Provider<Set<ListenerPair<FailureListener>>>) (Provider) new ListenerSetFactory(listenerModule, 12);
        statsVisibilityBindingsProvider = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new EventSetFactory(eventSetModule, this.statsEmitterProvider, executorRef, 5);
        this.moduleVisibilityBindingsProvider = (Provider<Set<ListenerPair<VisibilityListener>>>) (Provider) new ListenerSetFactory(listenerModule, 15);
        // The builder is sized for zero single entries and two collection providers, and exactly
        // two collection providers are added.
        SetProviderBuilder visibilityBuilder = SetProvider.builder(0, 2);
        visibilityBuilder.addCollectionProvider(statsVisibilityBindingsProvider);
        visibilityBuilder.addCollectionProvider(this.moduleVisibilityBindingsProvider);
        visibilityBindingsProvider = visibilityBuilder.build();
        // Built over the two-collection visibility set and cached with selector 27.
        this.visibilityEmitterProvider = CachingProvider.of(new UnarySwitchingFactory(visibilityBindingsProvider, 27));
        rewardBindingsProvider = (Provider<Set<ListenerPair<RewardListener>>>) (Provider) new ListenerSetFactory(listenerModule, 2);
        // Takes no selector, unlike ListenerSetFactory, and is built only from listenerModule.
        videoBindingsProvider = new VideoListenerSetFactory(listenerModule);
        adMetadataBindingsProvider = (Provider<Set<ListenerPair<AdMetadataListener>>>) (Provider) new ListenerSetFactory(listenerModule, 6);
        moduleDebugBindingsProvider = (Provider<Set<ListenerPair<DebugListener>>>) (Provider) new ListenerSetFactory(listenerModule, 11);
        // Sized for zero single entries and one collection provider, which matches the single add
        // of the module debug set.
        SetProviderBuilder debugBuilder = SetProvider.builder(0, 1);
        debugBuilder.addCollectionProvider(moduleDebugBindingsProvider);
        debugBindingsProvider = debugBuilder.build();
        debugEmitterProvider = CachingProvider.of(new UnarySwitchingFactory(debugBindingsProvider, 22));
        viewabilityBindingsProvider = (Provider<Set<ListenerPair<ViewabilityListener>>>) (Provider) new ListenerSetFactory(listenerModule, 17);
        swipeBindingsProvider = (Provider<Set<ListenerPair<SwipeListener>>>) (Provider) new ListenerSetFactory(listenerModule, 3);
    }
    
    @Override
    public final ListenerRegistry getListenerRegistry()
    {
        // Reads the module field directly, with no provider, so each call returns whatever the
        // module currently holds.
        return listenerModule.listenerRegistry;
    }
    
    @Override
    public final AdEventEmitter getAdEventEmitter()
    {
        // Goes through the cached provider, so the emitter is built on first call from the full ad
        // event binding set.
        return adEventEmitterProvider.get();
    }
    
    @Override
    public final RequestComponent newRequestComponent(RequestModule requestModule, RequestContextModule requestContextModule)
    {
        // Creates a new child component on every call. It passes the shared root and this
        // component so the child can reach providers from both.
        return new RequestComponentImpl(root, self, requestModule, requestContextModule);
    }
    
    @Override
    public final AdLoader<AppOpenAd> getAdLoader()
    {
        // The first call builds the loader and its twelve inputs, each on demand.
        return adLoaderProvider.get();
    }
    
    @Override
    public final AdUnitConfig getAdUnitConfig()
    {
        // Reads the config through AdUnitConfigFactory.provide with the stored module rather than
        // through adUnitConfigProvider, so no provider object is involved in this call.
        return AdUnitConfigFactory.provide(adConfigModule);
    }
}
