/*
 * Builds the object graph for one ad component. The constructor creates a provider for each
 * service, listener set and signal source, and passes earlier providers, rather than built
 * objects, into later factories. Most of these draw on the app-wide AppComponent, the module
 * arguments and the shared background executor. Thirty signal sources feed a collector that the
 * ads service reads. Listener providers are merged into one set per listener type behind emitters.
 * The load, render and setter pieces all meet in the app open pipeline returned by
 * getRendererProvider. The overridden accessors expose a few providers, read module state
 * directly, or start a nested presenter component.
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

/**
 * Extends ComponentBase. Besides the constructor it has five overridden methods, and all of its
 * state sits in final fields that are assigned once during construction.
 */
public final class AdsComponent extends ComponentBase {

    /**
     * Points at this instance. appOpenHelper wraps it during construction, and createAdPresenter
     * passes it to each presenter component it creates.
     */
    public final AdsComponent self;
    /**
     * App-wide component. Its providers are read throughout construction: context, clock,
     * executors, stores and state holders. createAdPresenter also hands it to each new presenter
     * component.
     */
    public final AppComponent appComponent;
    /**
     * The RequestModule argument. requestParams, appContext, requestBuilder, adLogger and adsClock
     * are built from it, and getGmsComponent reads it directly through
     * RequestParamsFactory.provide.
     */
    public final RequestModule pools;
    /**
     * The ListenerModule argument. getSettings returns its settings field. The listener-set
     * factories, adsResponse, adsNetwork and overlayListeners are built from the same module
     * object.
     */
    public final ListenerModule clock;

    public final Provider<Context> context;
    public final Provider<AdSdkConfig> sdkConfig;
    public final Provider<AdUnitInfo> adUnitInfo;
    public final Provider<ExecutorListener<AdEventListener>> unitEventListener;
    public final Provider<String> adContext;
    public final Provider<String> identifier;
    public final Provider<AdTracker> adsIdentity;
    /**
     * Holds the constructor argument named adsIntegrator, an AdRequestConfig. The field named
     * adsIntegrator is a different provider: an IntegratorSignalSource built by an eight-input
     * factory. cache and sessionProvider are built on this one.
     */
    public final Provider<AdRequestConfig> ticker;
    /**
     * Shared TrackerSession. scheduler, debugMode, loadOnceSet, shownTrackerListener,
     * appEventTrackerListener and rewardTrackerListener each pair it with the background executor,
     * one per listener type.
     */
    public final Provider<TrackerSession> cache;
    public final Provider<ExecutorListener<AdEventListener>> scheduler;
    public final Provider<EventDispatcher> dispatcher;
    /**
     * Read together with timer by buffer, refresh, chainCounter and rewardSessionListener, which
     * give one listener each for the event, load, failure and reward listener types.
     */
    public final Provider<SessionStore> sessionStore;
    public final Provider<EventCounter> counter;
    public final Provider<EventTimer> timer;
    public final Provider<ExecutorListener<AdEventListener>> buffer;
    public final Provider<EventBus> eventBus;
    public final Provider<Set<ExecutorListener<AdEventListener>>> store;
    public final Provider<Set<ExecutorListener<AdEventListener>>> listeners;
    public final Provider<AdRequestParams> requestParams;
    public final Provider<EventSender> sender;
    public final Provider<ExecutorListener<AdEventListener>> tracker;
    public final Provider<SignalRoute> signals;
    public final Provider<SignalRoute> renderer;
    public final Provider<Map<com.google.android.gms.internal.ads.g0_2, SignalRoute>> rendererMap;
    public final Provider<SignalRouter> signalsRouter;
    public final Provider<Set<ExecutorListener<TaskListener>>> presenters;
    /**
     * Declared with a raw Provider type, as are requestInterceptorsSet, handlerRegistry,
     * stateStore, notifications and mediatorHelper. Reads of these six fields carry no generic
     * type check.
     */
    public final Provider requestFactories;
    public final Provider<RequestInterceptor> requestInterceptors;
    public final Provider requestInterceptorsSet;
    public final Provider<AdSetup> adSetup;
    public final Provider<ExecutorListener<TaskListener>> interceptorListener;
    public final Provider<Set<ExecutorListener<TaskListener>>> interceptorSources;
    public final Provider<DataLoader> dataLoader;
    public final Provider<DataLoaderWrapper> loaderWrapper;
    public final Provider<ExecutorListener<TaskListener>> uploader;
    public final Provider<Set<ExecutorListener<TaskListener>>> handlers;
    public final Provider handlerRegistry;
    /**
     * versionNames, adsService, appOpenWrapper and webViewTask all read this provider, so it must
     * be assigned before any of them.
     */
    public final Provider<TaskMonitor> taskRunner;
    public final Provider<Context> appContext;
    public final Provider<ApplicationInfo> applicationInfo;
    public final Provider<PackageInfo> packageInfo;
    /**
     * Built from taskRunner and appContext and cached; adsService reads it next to
     * VersionNameFactory.INSTANCE.
     */
    public final Provider<PendingValue<String>> versionNames;
    public final Provider<e6.Preferences> preferences;
    public final Provider<ClientConfig> clientConfig;
    public final Provider<AdRequester> adRequester;
    public final Provider<String> requestBuilder;
    public final Provider<RequestSignalSource> adRequestBuilder;
    public final Provider<CollectorSignalSource> signalsCollector;
    public final Provider<StateSignalSource> adState;
    public final Provider<Set<String>> initializers;
    public final Provider<PreloadSignalSource> preloader;
    public final Provider<CollectorSignalSource> loaderState;
    public final Provider<ConsentSignalSource> consentState;
    public final Provider stateStore;
    public final Provider<Bundle> adLogger;
    public final Provider<StateSignalSource> logger;
    public final Provider<TrackerSignalSource> sessionTracker;
    public final Provider<AppInfoSignalSource> appTracker;
    public final Provider<SessionSignalSource> sessionProvider;
    public final Provider<CollectorSignalSource> sessionEvents;
    public final Provider<TrackerSignalSource> deviceInfo;
    /**
     * Cached helper built from the network executor, context and background executor; only the
     * policy signal source reads it.
     */
    public final Provider<PendingValue<String>> networkConfig;
    public final Provider<PolicySignalSource> policy;
    public final Provider<PreloadSignalSource> privacy;
    public final Provider<DeviceSignalSource> deviceSettings;
    public final Provider<AppSettingsSignalSource> appSettings;
    public final Provider<PreloadSignalSource> clientSettings;
    public final Provider<SdkSignalSource> sdkSettings;
    public final Provider<CookieSignalSource> cookies;
    public final Provider<CookieSignalSource> renderSettings;
    public final Provider<EventSettings> eventSettings;
    public final Provider<IntegratorSignalSource> adsIntegrator;
    public final Provider<PolicySignalSource> mediationEvents;
    public final Provider<AdRequestOptions> appOpenSettings;
    public final Provider<SdkSignalSource> mediationInfo;
    public final Provider<String> contentUrl;
    public final Provider<PolicySignalSource> consentFlag;
    public final Provider<CollectorSignalSource> mediator;
    public final Provider<PolicySignalSource> customStrings;
    public final Provider<DataSignalSource> adDataProvider;
    /**
     * The thirty signal sources gathered in the constructor. observersProvider combines this set
     * with the background executor, and adsService takes the result.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> observers;
    public final Provider<SignalResult> observersProvider;
    public final Provider<AdsService> adsService;
    public final Provider<EventFactory> eventFactory;
    public final Provider<SignalResult> interstitials;
    public final Provider<AdsRuntime> adsRuntime;
    public final Provider<AdsHandler> adsHandler;
    /**
     * Cached listener built from adsHandler and the background executor; it is the last single
     * provider added to adsSubscribers.
     */
    public final Provider<ExecutorListener<AdEventListener>> adsEvents;
    /**
     * All AdEventListener providers: five single ones plus the store and listeners sets.
     * adsResponse is built on this set.
     */
    public final Provider<Set<ExecutorListener<AdEventListener>>> adsSubscribers;
    /**
     * Cached AdEventEmitter built from the listener module and adsSubscribers; getSignalsProvider
     * returns its value.
     */
    public final Provider<AdEventEmitter> adsResponse;
    public final Provider<ExecutorListener<AdLoadListener>> aggregatorLogs;
    public final Provider<ExecutorListener<AdLoadListener>> debugMode;
    public final Provider<AdInfo> adInfo;
    public final Provider<ExecutorListener<AdLoadListener>> fetchers;
    public final Provider<ExecutorListener<AdLoadListener>> refresh;
    public final Provider<Set<ExecutorListener<AdLoadListener>>> adsSet;
    public final Provider<Set<ExecutorListener<AdLoadListener>>> testMode;
    public final Provider<ExecutorListener<AdLoadListener>> renderers;
    public final Provider notifications;
    public final Provider<ExecutorListener<AdLoadListener>> errorReports;
    /**
     * Six single AdLoadListener providers plus the adsSet and testMode sets. loaderFetcher is
     * built on this set.
     */
    public final Provider<Set<ExecutorListener<AdLoadListener>>> adsSubjects;
    /**
     * Read by both mediatorStore and webViewSet, so it is assigned before either of them.
     */
    public final Provider<AdLoadEmitter> loaderFetcher;
    public final Provider<ExecutorListener<AdFailureListener>> chainCounter;
    public final Provider<Set<ExecutorListener<AdFailureListener>>> mediatorProvider;
    /**
     * Built on mediatorProvider, whose only member is chainCounter; mediatorStore takes it as its
     * last input.
     */
    public final Provider<AdFailureEmitter> mediatorSet;
    public final Provider<MediatorStore> mediatorStore;
    public final Provider mediatorHelper;
    /**
     * One-entry map under the key setAppMeasurementNPA. setterMap merges it with the eight-entry
     * policyViolations map.
     */
    public final Provider<Map<String, ConfigSetter>> measurementNpa;
    public final Provider<FlagSetter> measurementMap;
    public final Provider<FlagSetter> cookieSetter;
    public final Provider<OptOutSetter> renderOptOut;
    public final Provider<OptOutSetter> contentOptOut;
    public final Provider<ConsentConfigSetter> contentVerticalOptOut;
    public final Provider<DebugSetter> consentConfig;
    public final Provider<DebugSetter> inspectorGesture;
    public final Provider<DebugSetter> testModeSetter;
    public final Provider<Map<String, ConfigHandler>> policyViolations;
    /**
     * Built from measurementNpa and policyViolations, giving nine setter keys across two maps;
     * webViewTask takes it as one of its inputs.
     */
    public final Provider<sc.ConfigSetters> setterMap;
    public final Provider<EventNotifier> notifier;
    /**
     * Cached timeout shared by adsNetwork, appOpenWrapper and webViewTask.
     */
    public final Provider<Timeout> timeout;
    public final Provider<AdsNetwork> adsNetwork;
    public final Provider<AdsClock> adsClock;
    public final Provider<AdsCore> adsCore;
    /**
     * Wraps this component itself. appOpenRenderer takes it as its first input, so the renderer
     * receives the enclosing component.
     */
    public final Provider<ComponentBase> appOpenHelper;
    public final Provider<RendererRegistry> rendererReg;
    public final Provider<AdsSettings> adsSettings;
    public final Provider<AppOpenHandler> adsHandlerProvider;
    public final Provider<AppOpenRenderer> appOpenRenderer;
    /**
     * One-entry map keyed by the string FirstPartyRendererAppOpenInterstitial, whose value is
     * appOpenRenderer. appOpenLazy is built on this map.
     */
    public final Provider<Map<String, AdRenderer<AppOpenAd>>> appOpenMap;
    public final Provider<RendererLookup<AppOpenAd>> appOpenLazy;
    /**
     * DefaultAdLoader assembled from nine providers and stored without a caching wrapper;
     * webViewTask reads it.
     */
    public final Provider<AdLoader<AppOpenAd>> appOpenWrapper;
    public final Provider<ExecutorListener<AdClickListener>> loadOnce;
    public final Provider<ExecutorListener<AdClickListener>> loadOnceSet;
    public final Provider<Set<ExecutorListener<AdClickListener>>> bridges;
    public final Provider<AdClickEmitter> bridgeProvider;
    public final Provider<AdLoadCallback> bridgeNull;
    public final Provider<WebViewFactory> webViewFactory;
    public final Provider<WebViewWrapper> webViewWrapper;
    public final Provider<WebViewBuilder> webViewBuilder;
    public final Provider<WebViewStarter> webViewStarter;
    public final Provider<EventNotifier> webViewStatus;
    public final Provider<WebViewDispatcher> webViewDispatcher;
    /**
     * Holds only webViewDispatcher; webViewSet is built on this map.
     */
    public final Provider<Map<String, Provider<WebViewHandler>>> webViewMap;
    public final Provider<WebViewResolver> webViewSet;
    /**
     * The app open pipeline. getRendererProvider returns its value, and nothing else in this class
     * reads it.
     */
    public final Provider<AdPipeline<AppOpenAd>> webViewTask;
    public final Provider<Set<ExecutorListener<AdClosedListener>>> adsSet2;
    public final Provider<Set<ExecutorListener<AdClosedListener>>> closedListeners;
    public final Provider<ExecutorListener<AdOpenedListener>> openedListener;
    public final Provider<Set<ExecutorListener<AdOpenedListener>>> openedSources;
    public final Provider<Set<ExecutorListener<AdOpenedListener>>> openedListeners;
    public final Provider<ExecutorListener<AdShownListener>> shownListener;
    public final Provider<ExecutorListener<AdShownListener>> shownTrackerListener;
    public final Provider<Set<ExecutorListener<AdShownListener>>> shownSources;
    public final Provider<Set<ExecutorListener<AdShownListener>>> shownListeners;
    public final Provider<Set<ExecutorListener<AdLeftAppListener>>> leftAppListeners;
    public final Provider<ExecutorListener<AppEventListener>> appEventListener;
    public final Provider<ExecutorListener<AppEventListener>> appEventTrackerListener;
    public final Provider<Set<ExecutorListener<AppEventListener>>> appEventSources;
    public final Provider<Set<ExecutorListener<AppEventListener>>> appEventListeners;
    public final Provider<Set<ExecutorListener<VideoListener>>> videoListeners;
    public final Provider<Set<ExecutorListener<VideoProgressListener>>> videoProgressListeners;
    public final Provider<ExecutorListener<AdRewardListener>> rewardListener;
    public final Provider<ExecutorListener<AdRewardListener>> rewardTrackerListener;
    public final Provider<ExecutorListener<AdRewardListener>> rewardSessionListener;
    public final Provider<Set<ExecutorListener<AdRewardListener>>> rewardSources;
    public final Provider<Set<ExecutorListener<AdRewardListener>>> rewardListeners;
    public final Provider<Set<ExecutorListener<AdRewardListener>>> rewardCallbacks;
    public final Provider<ExecutorListener<AdRewardListener>> rewardHandlerListener;
    public final Provider<Set<ExecutorListener<AdMetadataListener>>> metadataSources;
    public final Provider<Set<ExecutorListener<AdMetadataListener>>> metadataListeners;
    /**
     * Merges the metadataSources and metadataListeners sets with no single providers;
     * metadataEmitter is built on the merged set.
     */
    public final Provider<Set<ExecutorListener<AdMetadataListener>>> allMetadataListeners;
    public final Provider<AdMetadataEmitter> metadataEmitter;
    public final Provider<Set<ExecutorListener<d6.ClickThroughListener>>> clickThroughListeners;
    public final Provider<Set<ExecutorListener<w5.Overlay.Listener>>> overlayListeners;
    public final Provider<Set<ExecutorListener<AdLifecycleListener>>> lifecycleListeners;
    public final Provider<Set<ExecutorListener<PingListener>>> pingListeners;
    /**
     * Contains only the pingListeners set; pingEmitter is built on it.
     */
    public final Provider<Set<ExecutorListener<PingListener>>> allPingListeners;
    public final Provider<PingEmitter> pingEmitter;
    public final Provider<Set<ExecutorListener<AppStateListener>>> appStateListeners;
    public final Provider<Set<ExecutorListener<AdExpiryListener>>> expiryListeners;

    /**
     * Every provider keeps the field values it receives when it is created. Each field must
     * therefore be assigned after every field it reads, or it captures null instead. adsIntegrator
     * and appOpenSettings go through ofNullable and may be null, as may the bridgeProvider argument,
     * which bridgeNull carries.
     */
    public AdsComponent(AppComponent appComponent, AdEventModule signalsProvider, AdEventModule listenerFactory, b2.AdapterModule adapterModule, EventSourceModule eventSourceModule, ListenerModule listenerModule, RequestModule requestModule, ContextModule contextModule, AdLoadCallback bridgeProvider, AdRequestConfig adsIntegrator, AdRequestOptions appOpenSettings) {
        // self is set before every other field. appOpenHelper wraps this.self later in the
        // constructor, and createAdPresenter reads it.
        this.self = this;
        this.appComponent = appComponent;
        this.pools = requestModule;
        this.clock = listenerModule;
        // context and sdkConfig come first because many factories below take one of them, either
        // directly or through adUnitInfo, appContext or preferences.
        this.context = new ContextFactory(contextModule, appComponent.context);
        this.sdkConfig = new SdkConfigFactory(contextModule, appComponent.sdkConfigSource);
        // Each such pair wraps the factory in a caching provider unless it already caches.
        Provider factory = new PairFactory(this.context, this.sdkConfig, 27);
        this.adUnitInfo = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.unitEventListener = (Provider<ExecutorListener<AdEventListener>>) (Provider) new ModuleFactory(listenerFactory, this.adUnitInfo);
        this.adContext = new PackageNameFactory(this.context);
        factory = IdentifierFactory.INSTANCE;
        this.identifier = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // adsIdentity needs adContext and identifier, which are assigned just above it.
        // signalsRouter and adsHandlerProvider read it later.
        factory = new QuintFactory(appComponent.context, this.adContext, appComponent.clock, IoExecutors.INSTANCE, this.identifier, 6);
        this.adsIdentity = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.ticker = InstanceProvider.ofNullable(adsIntegrator);
        factory = new BiFactory(this.adsIdentity, this.ticker, 13);
        this.cache = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new BiFactory(this.cache, BackgroundExecutors.INSTANCE, 11);
        this.scheduler = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new BiFactory(appComponent.eventLog, this.sdkConfig, 14);
        this.dispatcher = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new DualFactory(this.dispatcher, appComponent.eventLog, 14);
        this.sessionStore = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new SingleFactory(this.identifier, 17);
        this.counter = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new TripleFactory(this.counter, appComponent.taskStore, this.sdkConfig, 3);
        this.timer = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new k6.TripletFactory(this.sessionStore, BackgroundExecutors.INSTANCE, this.timer, 28);
        this.buffer = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new DualFactory(appComponent.eventStream, appComponent.appState, 16);
        this.eventBus = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // The same EventSourceFactory class, over eventSourceModule, eventBus and the background
        // executor, is used again for each listener type below with a different trailing number.
        // The cast through raw Provider is unchecked, so a mismatched type would only surface as a
        // ClassCastException where a value is used.
        this.store = (Provider<Set<ExecutorListener<AdEventListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 1);
        // ListenerSetFactory likewise supplies one set per listener type from the listener module,
        // with a different trailing number for each field.
        this.listeners = (Provider<Set<ExecutorListener<AdEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 5);
        this.requestParams = new RequestParamsFactory(requestModule);
        factory = new BiFactory(appComponent.debugState, this.requestParams, 17);
        this.sender = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // tracker is stored without a caching wrapper, unlike scheduler and buffer, which feed the
        // same adsSubscribers set.
        this.tracker = (Provider<ExecutorListener<AdEventListener>>) (Provider) new DualFactory(this.sender, BackgroundExecutors.INSTANCE, 17);
        factory = SignalsRouteFactory.INSTANCE;
        this.signals = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = RendererRouteFactory.INSTANCE;
        this.renderer = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // The value passed as initial capacity is computed from 2, the number of puts that follow.
        // LinkedHashMap keeps SIGNALS before RENDERER in iteration order.
        LinkedHashMap routes = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(2));
        routes.put(com.google.android.gms.internal.ads.g0_2.SIGNALS, this.signals);
        routes.put(com.google.android.gms.internal.ads.g0_2.RENDERER, this.renderer);
        this.rendererMap = new ProviderMap<>(routes);
        // Built from adsIdentity and the two-entry route map. presenters then pairs it with the
        // background executor and is cached.
        this.signalsRouter = new SignalRouterFactory(this.adsIdentity, this.rendererMap);
        factory = new DualFactory(BackgroundExecutors.INSTANCE, this.signalsRouter, 13);
        this.presenters = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // ProviderSet takes a list of single providers and a list of set providers. Here the
        // single list has one member, InterceptorFactory.INSTANCE, and the set list is empty.
        ArrayList interceptorFactories = new ArrayList<>(1);
        List noInterceptorSets = Collections.emptyList();
        interceptorFactories.add(InterceptorFactory.INSTANCE);
        this.requestFactories = new ProviderSet<>(interceptorFactories, noInterceptorSets);
        // requestInterceptors reads dispatcher, requestFactories and the app time provider.
        // interceptorListener then needs requestInterceptors and adSetup, so all three are built
        // in this order.
        factory = new TripleFactory(this.dispatcher, this.requestFactories, this.appComponent.timeProvider, 1);
        this.requestInterceptors = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        ArrayList setupFactories = new ArrayList<>(1);
        List noSetupSets = Collections.emptyList();
        setupFactories.add(SetupFactory.INSTANCE);
        this.requestInterceptorsSet = new ProviderSet<>(setupFactories, noSetupSets);
        factory = new DualFactory(this.requestInterceptorsSet, this.counter, 20);
        this.adSetup = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new TripleFactory(this.requestInterceptors, BackgroundExecutors.INSTANCE, this.adSetup, 0);
        this.interceptorListener = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.interceptorSources = (Provider<Set<ExecutorListener<TaskListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 8);
        factory = DataLoaderFactory.INSTANCE;
        this.dataLoader = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.loaderWrapper = new DataLoaderWrapperFactory(this.dataLoader);
        factory = new DualFactory(this.loaderWrapper, BackgroundExecutors.INSTANCE, 21);
        this.uploader = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // handlers combines two single TaskListener providers, interceptorListener and uploader,
        // with two set providers, presenters and interceptorSources. The interleaved adds only
        // fill the two lists, each in its own order.
        ArrayList taskListeners = new ArrayList<>(2);
        ArrayList taskListenerSets = new ArrayList<>(2);
        taskListenerSets.add(this.presenters);
        taskListeners.add(this.interceptorListener);
        taskListenerSets.add(this.interceptorSources);
        taskListeners.add(this.uploader);
        this.handlers = new ProviderSet<>(taskListeners, taskListenerSets);
        this.handlerRegistry = new TaskListenerRegistryFactory(this.handlers);
        // The task runner takes the background executor, the app scheduled executor and the
        // registry built on handlers, and is cached.
        factory = new TripleFactory(BackgroundExecutors.INSTANCE, this.appComponent.scheduledExecutor, this.handlerRegistry, 17);
        this.taskRunner = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // appContext comes from the request module plus context and is cached. Among its readers
        // are applicationInfo, packageInfo, consentState, adsIntegrator, adDataProvider,
        // measurementMap, adsCore and webViewStarter.
        factory = new ModuleFactory(requestModule, this.context);
        this.appContext = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.applicationInfo = new ApplicationInfoFactory(this.appContext);
        factory = new DualFactory(this.appContext, this.applicationInfo, 19);
        this.packageInfo = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new BiFactory(this.taskRunner, this.appContext, 18);
        this.versionNames = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.preferences = new PreferencesFactory(contextModule, this.appComponent.sdkConfigSource);
        factory = new k6.TripletFactory(this.appComponent.timeProvider, this.sdkConfig, this.requestParams, 12);
        this.clientConfig = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        PairFactory requesterFactory = new PairFactory(this.appComponent.timeProvider, this.clientConfig, 1);
        // Same wrap-if-needed step as the pairs above, with the test written the other way round.
        // Widening to Object keeps the instanceof check legal Java whatever PairFactory's relation
        // to CachingProvider.
        this.adRequester = (Object) requesterFactory instanceof CachingProvider ? (Provider<AdRequester>) (Provider) requesterFactory : new CachingProvider<>(requesterFactory);
        // Built from the request module and adRequester. adRequestBuilder and adsCore both read
        // it.
        this.requestBuilder = new RequestStringFactory(requestModule, this.adRequester);
        // From here down to adDataProvider, each provider is a signal source for the list below.
        // None of them is cached; the cached helpers networkConfig, eventSettings and contentUrl
        // are only inputs to them.
        this.adRequestBuilder = (Provider<RequestSignalSource>) (Provider) new QuintFactory(this.requestBuilder, this.appComponent.sdkVersion, this.adRequester, this.adUnitInfo, this.requestParams, 11);
        this.signalsCollector = (Provider<CollectorSignalSource>) (Provider) new QuadFactory(this.appComponent.signalCache, this.requestParams, this.context, this.appComponent.sdkConfigSource, 21);
        this.adState = (Provider<StateSignalSource>) (Provider) new DualFactory(this.appComponent.timeProvider, this.requestParams, 22);
        // One-member set holding InitializerNames.INSTANCE, which preloader and stateStore read.
        // adsIntegrator, mediator, adDataProvider and mediatorStore take InitializerNames.INSTANCE
        // directly instead.
        ArrayList initializerNames = new ArrayList<>(1);
        List noInitializerSets = Collections.emptyList();
        initializerNames.add(InitializerNames.INSTANCE);
        this.initializers = new ProviderSet<>(initializerNames, noInitializerSets);
        this.preloader = (Provider<PreloadSignalSource>) (Provider) new TripleFactory(this.appComponent.listeningExecutor, this.context, this.initializers, 10);
        this.loaderState = (Provider<CollectorSignalSource>) (Provider) new QuadFactory(this.appComponent.listeningExecutor, this.appComponent.requestCounter, this.appComponent.trackingStore, this.appComponent.preloadState, 22);
        this.consentState = (Provider<ConsentSignalSource>) (Provider) new DualFactory(this.appContext, BackgroundExecutors.INSTANCE, 23);
        this.stateStore = new SingleFactory(this.initializers, 21);
        this.adLogger = new BundleFactory(requestModule);
        this.logger = (Provider<StateSignalSource>) (Provider) new DualFactory(BackgroundExecutors.INSTANCE, this.adLogger, 24);
        this.sessionTracker = (Provider<TrackerSignalSource>) (Provider) new BiFactory(this.context, BackgroundExecutors.INSTANCE, 23);
        this.appTracker = (Provider<AppInfoSignalSource>) (Provider) new BiFactory(this.applicationInfo, this.packageInfo, 25);
        this.sessionProvider = (Provider<SessionSignalSource>) (Provider) new SingleFactory(this.ticker, 26);
        this.sessionEvents = (Provider<CollectorSignalSource>) (Provider) new QuadFactory(BackgroundExecutors.INSTANCE, this.requestParams, this.appComponent.clock, this.sdkConfig, 23);
        this.deviceInfo = (Provider<TrackerSignalSource>) (Provider) new BiFactory(BackgroundExecutors.INSTANCE, this.context, 21);
        factory = new TripleFactory(this.appComponent.networkExecutor, this.context, BackgroundExecutors.INSTANCE, 2);
        this.networkConfig = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.policy = (Provider<PolicySignalSource>) (Provider) new PairFactory(this.networkConfig, BackgroundExecutors.INSTANCE, 22);
        this.privacy = (Provider<PreloadSignalSource>) (Provider) new TripleFactory(BackgroundExecutors.INSTANCE, this.context, this.appComponent.clock, 12);
        this.deviceSettings = (Provider<DeviceSignalSource>) (Provider) new PairFactory(BackgroundExecutors.INSTANCE, this.context, 26);
        this.appSettings = (Provider<AppSettingsSignalSource>) (Provider) new SingleFactory(BackgroundExecutors.INSTANCE, 25);
        this.clientSettings = (Provider<PreloadSignalSource>) (Provider) new TripleFactory(this.appComponent.cookieJar, BackgroundExecutors.INSTANCE, this.context, 11);
        this.sdkSettings = (Provider<SdkSignalSource>) (Provider) new SingleFactory(BackgroundExecutors.INSTANCE, 24);
        this.cookies = (Provider<CookieSignalSource>) (Provider) new BiFactory(BackgroundExecutors.INSTANCE, this.appComponent.renderState, 24);
        this.renderSettings = (Provider<CookieSignalSource>) (Provider) new BiFactory(BackgroundExecutors.INSTANCE, this.appComponent.sdkConfigSource, 20);
        factory = new SingleFactory(this.appComponent.requestCounter, 18);
        this.eventSettings = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.adsIntegrator = (Provider<IntegratorSignalSource>) (Provider) new k6.EightFactory(BackgroundExecutors.INSTANCE, this.appComponent.scheduledExecutor, InitializerNames.INSTANCE, this.appComponent.integratorState, this.appContext, this.requestParams, this.eventSettings, this.appComponent.requestCounter, 2);
        this.mediationEvents = (Provider<PolicySignalSource>) (Provider) new PairFactory(BackgroundExecutors.INSTANCE, this.context, 25);
        this.appOpenSettings = InstanceProvider.ofNullable(appOpenSettings);
        this.mediationInfo = (Provider<SdkSignalSource>) (Provider) new SingleFactory(this.appOpenSettings, 22);
        factory = ContentUrlFactory.INSTANCE;
        this.contentUrl = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.consentFlag = (Provider<PolicySignalSource>) (Provider) new DualFactory(this.identifier, this.contentUrl, 25);
        this.mediator = (Provider<CollectorSignalSource>) (Provider) new QuadFactory(BackgroundExecutors.INSTANCE, this.appComponent.mediationStore, this.requestParams, InitializerNames.INSTANCE, 24);
        this.customStrings = (Provider<PolicySignalSource>) (Provider) new PairFactory(this.appComponent.listeningExecutor, this.appComponent.debugState, 24);
        this.adDataProvider = (Provider<DataSignalSource>) (Provider) new SixFactory(BackgroundExecutors.INSTANCE, this.appComponent.scheduledExecutor, InitializerNames.INSTANCE, this.appContext, this.requestParams, this.appComponent.appState, 4);
        // The capacity of 30 equals the number of adds below, and the set list stays empty. Two
        // entries, signalCache and extraSignalSource, are app-wide providers rather than ones
        // built here.
        List signalSources = new ArrayList<>(30);
        List noSignalSourceSets = Collections.emptyList();
        signalSources.add(this.adRequestBuilder);
        signalSources.add(this.signalsCollector);
        signalSources.add(this.adState);
        signalSources.add(this.preloader);
        signalSources.add(this.loaderState);
        signalSources.add(this.consentState);
        signalSources.add(this.stateStore);
        signalSources.add(this.logger);
        signalSources.add(this.sessionTracker);
        signalSources.add(this.appTracker);
        signalSources.add(this.sessionProvider);
        signalSources.add(this.sessionEvents);
        signalSources.add(this.deviceInfo);
        signalSources.add(this.policy);
        signalSources.add(this.privacy);
        signalSources.add(this.appComponent.signalCache);
        signalSources.add(this.deviceSettings);
        signalSources.add(this.appComponent.extraSignalSource);
        signalSources.add(this.appSettings);
        signalSources.add(this.clientSettings);
        signalSources.add(this.sdkSettings);
        signalSources.add(this.cookies);
        signalSources.add(this.renderSettings);
        signalSources.add(this.adsIntegrator);
        signalSources.add(this.mediationEvents);
        signalSources.add(this.mediationInfo);
        signalSources.add(this.consentFlag);
        signalSources.add(this.mediator);
        signalSources.add(this.customStrings);
        signalSources.add(this.adDataProvider);
        this.observers = new ProviderSet<>(signalSources, noSignalSourceSets);
        // The background executor is cast to raw Provider to match the collector's parameter.
        // adsService is the only reader of this collector in this class.
        this.observersProvider = new SignalCollector<>((Provider) BackgroundExecutors.INSTANCE, this.observers);
        // Takes ten providers, including taskRunner, the app metadata providers (applicationInfo,
        // adContext, packageInfo, versionNames), preferences, identifier and observersProvider.
        // adsRuntime and webViewTask read it.
        this.adsService = new AdsServiceFactory(this.taskRunner, this.appComponent.clock, this.applicationInfo, this.adContext, (Provider) VersionNameFactory.INSTANCE, this.packageInfo, this.versionNames, this.preferences, this.identifier, this.observersProvider);
        this.eventFactory = new EventFactoryProvider(this.context);
        this.interstitials = new InterstitialSignalFactory(this.eventFactory, this.appComponent.backgroundExecutor);
        // adsRuntime feeds the cached adsHandler, which both adsEvents and rewardHandlerListener
        // pair with the background executor.
        this.adsRuntime = new AdsRuntimeFactory(this.context, this.adsService, this.dataLoader, this.interstitials, this.preferences);
        factory = new PairFactory(this.adsRuntime, this.preferences, 20);
        this.adsHandler = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new BiFactory(this.adsHandler, BackgroundExecutors.INSTANCE, 19);
        this.adsEvents = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // Capacities 5 and 2 match the five single providers and two set providers added. tracker
        // and adsEvents are added after the sets, which only changes the order inside the
        // single-provider list.
        List eventListeners = new ArrayList<>(5);
        List eventListenerSets = new ArrayList<>(2);
        eventListeners.add(this.unitEventListener);
        eventListeners.add(this.scheduler);
        eventListeners.add(this.buffer);
        eventListenerSets.add(this.store);
        eventListenerSets.add(this.listeners);
        eventListeners.add(this.tracker);
        eventListeners.add(this.adsEvents);
        this.adsSubscribers = new ProviderSet<>(eventListeners, eventListenerSets);
        factory = new ModuleFactory(listenerModule, this.adsSubscribers);
        this.adsResponse = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // LoadListenerFactory over signalsProvider and adRequester serves two fields: this one
        // with 1 and openedListener with 0. ClickListenerFactory and AppEventListenerFactory are
        // used the same way further down.
        this.aggregatorLogs = (Provider<ExecutorListener<AdLoadListener>>) (Provider) new LoadListenerFactory(signalsProvider, this.adRequester, 1);
        factory = new PairFactory(this.cache, BackgroundExecutors.INSTANCE, 13);
        this.debugMode = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new QuintFactory(this.context, this.requestParams, this.appComponent.clock, this.preferences, this.appComponent.trackingStore, 2);
        this.adInfo = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new AdInfoFetcherFactory(adapterModule, this.adInfo);
        this.fetchers = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new k6.TripletFactory(this.sessionStore, BackgroundExecutors.INSTANCE, this.timer, 26);
        this.refresh = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.adsSet = (Provider<Set<ExecutorListener<AdLoadListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 4);
        this.testMode = (Provider<Set<ExecutorListener<AdLoadListener>>>) (Provider) new ListenerSetFactory(listenerModule, 14);
        this.renderers = (Provider<ExecutorListener<AdLoadListener>>) (Provider) new PairFactory(this.sender, BackgroundExecutors.INSTANCE, 15);
        this.notifications = new NotificationFactory(this.context, this.appComponent.cookieJar);
        factory = new PairFactory(this.notifications, BackgroundExecutors.INSTANCE, 17);
        this.errorReports = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // Capacities 6 and 2 match the six single load listeners and the adsSet and testMode sets
        // added below.
        List loadListeners = new ArrayList<>(6);
        List loadListenerSets = new ArrayList<>(2);
        loadListeners.add(this.aggregatorLogs);
        loadListeners.add(this.debugMode);
        loadListeners.add(this.fetchers);
        loadListeners.add(this.refresh);
        loadListenerSets.add(this.adsSet);
        loadListenerSets.add(this.testMode);
        loadListeners.add(this.renderers);
        loadListeners.add(this.errorReports);
        this.adsSubjects = new ProviderSet<>(loadListeners, loadListenerSets);
        // loaderFetcher must exist before mediatorStore and webViewSet, which both take it.
        this.loaderFetcher = new AdLoadEmitterFactory(this.adsSubjects);
        factory = new k6.TripletFactory(this.sessionStore, BackgroundExecutors.INSTANCE, this.timer, 27);
        this.chainCounter = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // A failure listener set with one single provider, chainCounter, and no set providers.
        List failureListeners = new ArrayList<>(1);
        List noFailureListenerSets = Collections.emptyList();
        failureListeners.add(this.chainCounter);
        this.mediatorProvider = new ProviderSet<>(failureListeners, noFailureListenerSets);
        this.mediatorSet = new AdFailureEmitterFactory(this.mediatorProvider);
        // mediatorStore takes eight inputs, among them loaderFetcher and mediatorSet built just
        // above. Two of the inputs are cast to raw Provider.
        this.mediatorStore = new MediatorStoreFactory(this.appComponent.appState, this.context, this.appComponent.clock, this.requestParams, (Provider) BackgroundExecutors.INSTANCE, (Provider) InitializerNames.INSTANCE, this.loaderFetcher, this.mediatorSet);
        this.mediatorHelper = new IndexedFactory(this.appComponent.configSetters, 8);
        // The value passed as initial capacity is computed from 1, matching the single put. Its
        // value, mediatorHelper, is built from the app configSetters provider.
        LinkedHashMap consentSetters = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(1));
        consentSetters.put("setAppMeasurementNPA", this.mediatorHelper);
        this.measurementNpa = new ProviderMap<>(consentSetters);
        // Each setter below is an IndexedFactory over a different input with its own trailing
        // number. renderOptOut is the only one of them wrapped for caching.
        this.measurementMap = (Provider<FlagSetter>) (Provider) new IndexedFactory(this.appContext, 9);
        this.cookieSetter = (Provider<FlagSetter>) (Provider) new IndexedFactory(this.appComponent.renderState, 7);
        factory = new IndexedFactory(this.preferences, 2);
        this.renderOptOut = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.contentOptOut = (Provider<OptOutSetter>) (Provider) new IndexedFactory(this.preferences, 3);
        this.contentVerticalOptOut = (Provider<ConsentConfigSetter>) (Provider) new IndexedFactory(this.context, 6);
        this.consentConfig = (Provider<DebugSetter>) (Provider) new IndexedFactory(this.appComponent.debugState, 4);
        this.inspectorGesture = (Provider<DebugSetter>) (Provider) new IndexedFactory(this.appComponent.debugState, 10);
        this.testModeSetter = (Provider<DebugSetter>) (Provider) new IndexedFactory(this.appComponent.debugState, 5);
        // The value passed as initial capacity is computed from 8, the number of puts. Each key
        // resolves to the provider put beside it, whatever that field is named. For example,
        // setCookie maps to measurementMap, built on appContext, and setTestMode maps to
        // inspectorGesture, built on debugState.
        LinkedHashMap configHandlers = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(8));
        configHandlers.put("setCookie", this.measurementMap);
        configHandlers.put("setRenderInBrowser", this.cookieSetter);
        configHandlers.put("contentUrlOptedOutSetting", this.renderOptOut);
        configHandlers.put("contentVerticalOptedOutSetting", this.contentOptOut);
        configHandlers.put("setAppMeasurementConsentConfig", this.contentVerticalOptOut);
        configHandlers.put("setInspectorGesture", this.consentConfig);
        configHandlers.put("setTestMode", this.inspectorGesture);
        configHandlers.put("setPolicyViolations", this.testModeSetter);
        this.policyViolations = new ProviderMap<>(configHandlers);
        this.setterMap = new ConfigSettersFactory(this.measurementNpa, this.policyViolations);
        // notifier combines four app-wide providers. adsNetwork then needs notifier and timeout,
        // so both come first.
        this.notifier = new EventNotifierFactory(this.appComponent.notifierState, this.appComponent.eventRecorder, this.appComponent.eventReporter, this.appComponent.taskStore);
        factory = TimeoutFactory.INSTANCE;
        this.timeout = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        factory = new QuadFactory(listenerModule, this.appComponent.timeProvider, this.notifier, this.timeout);
        this.adsNetwork = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.adsClock = new AdsClockFactory(requestModule);
        // adsCore reads adsNetwork, requestBuilder, appContext and adsClock along with four
        // app-wide providers, and is cached.
        factory = new k6.EightFactory(this.adsNetwork, this.appComponent.clock, this.requestBuilder, this.appComponent.sdkVersion, this.appContext, this.adsClock, this.appComponent.timeProvider, this.appComponent.networkExecutor, 3);
        this.adsCore = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // InstanceProvider.of is used instead of ofNullable because this.self refers to this
        // instance and cannot be null.
        this.appOpenHelper = InstanceProvider.of(this.self);
        factory = new k6.TripletFactory(this.context, this.appComponent.scheduledExecutor, this.appComponent.rendererRegistryState, 1);
        this.rendererReg = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        this.adsSettings = (Provider<AdsSettings>) (Provider) new IndexedFactory(this.appComponent.adsSettings, 16);
        factory = new k6.EightFactory(HandlerDefaults.INSTANCE, this.appContext, this.appComponent.networkExecutor, this.rendererReg, this.appComponent.clock, this.appComponent.handlerConfig, this.adsIdentity, this.adsSettings, 1);
        this.adsHandlerProvider = !(factory instanceof CachingProvider) ? new CachingProvider<>(factory) : factory;
        // The renderer takes appOpenHelper, appContext, the app executor, adsHandlerProvider,
        // requestParams, the app clock and SystemTimeSource.INSTANCE.
        this.appOpenRenderer = (Provider<AppOpenRenderer>) (Provider) new SevenFactory(this.appOpenHelper, this.appContext, this.appComponent.executor, this.adsHandlerProvider, this.requestParams, this.appComponent.clock, SystemTimeSource.INSTANCE, 3);
        LinkedHashMap appOpenRenderers = new LinkedHashMap<>(com.google.android.gms.internal.ads.j_2.k(1));
        appOpenRenderers.put("FirstPartyRendererAppOpenInterstitial", this.appOpenRenderer);
        this.appOpenMap = new ProviderMap<>(appOpenRenderers);
        IndexedFactory rendererLookup = new IndexedFactory(this.appOpenMap, 14);
        // Same reversed wrap-if-needed test as adRequester, with the same Object widening for
        // instanceof.
        this.appOpenLazy = (Object) rendererLookup instanceof CachingProvider ? (Provider<RendererLookup<AppOpenAd>>) (Provider) rendererLookup : new CachingProvider<>(rendererLookup);
        Provider adCache = this.appComponent.adCache;
        Provider scheduledExecutor = this.appComponent.scheduledExecutor;
        // The pipeline loader takes taskRunner, adsNetwork, adsResponse, adsCore, the app ad
        // cache, appOpenLazy, the background executor, the app scheduled executor and timeout.
        this.appOpenWrapper = new DefaultAdLoader<>(this.taskRunner, this.adsNetwork, this.adsResponse, this.adsCore, adCache, this.appOpenLazy, (Provider) BackgroundExecutors.INSTANCE, scheduledExecutor, this.timeout);
        this.loadOnce = (Provider<ExecutorListener<AdClickListener>>) (Provider) new ClickListenerFactory(signalsProvider, this.adRequester, 1);
        // From here on, caching is done through CachingProvider.wrap instead of the inline
        // instanceof test.
        this.loadOnceSet = CachingProvider.wrap(new DualFactory(this.cache, BackgroundExecutors.INSTANCE, 12));
        // builder(2, 0) is sized for two single providers and no set providers, matching the two
        // addProvider calls before build.
        ProviderSetBuilder clickListeners = ProviderSet.builder(2, 0);
        clickListeners.addProvider(this.loadOnce);
        clickListeners.addProvider(this.loadOnceSet);
        this.bridges = clickListeners.build();
        // This field is an AdClickEmitter provider built on bridges. The constructor argument of
        // the same name, an AdLoadCallback, is what bridgeNull holds.
        this.bridgeProvider = CachingProvider.wrap(new IndexedFactory(this.bridges, 28));
        // Carries the bridgeProvider argument, the ad load callback, which may be null.
        this.bridgeNull = InstanceProvider.ofNullable(bridgeProvider);
        // Uses the app-wide context provider, not this component's context field.
        this.webViewFactory = new WebViewFactoryProvider(this.appComponent.context);
        // Five web view providers are fetched through static AppComponent accessors given the app
        // component. webViewWrapper takes them.
        Provider webViewContext = AppComponent.webViewContextProvider(this.appComponent);
        Provider webViewClient = AppComponent.webViewClientProvider(this.appComponent);
        Provider webViewClock = AppComponent.webViewClockProvider(this.appComponent);
        Provider webViewState = AppComponent.webViewStateProvider(this.appComponent);
        Provider webViewConfig = AppComponent.webViewConfigProvider(this.appComponent);
        // Two constants, DefaultRenderOption and DefaultRenderMode, sit among the five app-level
        // inputs. webViewBuilder and webViewStatus both read the result.
        this.webViewWrapper = (Provider<WebViewWrapper>) (Provider) new SevenFactory(webViewContext, webViewClient, DefaultRenderOption.INSTANCE, webViewClock, webViewState, webViewConfig, DefaultRenderMode.INSTANCE, 1);
        this.webViewBuilder = new WebViewBuilderFactory((Provider) BackgroundExecutors.INSTANCE, this.webViewFactory, this.webViewWrapper);
        this.webViewStarter = new WebViewStarterFactory(this.appContext);
        // Combines the UI thread source and the background executor with webViewStarter and
        // webViewWrapper. webViewDispatcher takes the result.
        this.webViewStatus = new WebViewNotifierFactory((Provider) UiThreadSource.INSTANCE, (Provider) BackgroundExecutors.INSTANCE, this.webViewStarter, this.webViewWrapper);
        Provider webViewDispatcherSource = AppComponent.webViewDispatcherProvider(this.appComponent);
        this.webViewDispatcher = (Provider<WebViewDispatcher>) (Provider) new QuintFactory(this.requestParams, this.webViewStatus, BackgroundExecutors.INSTANCE, webViewDispatcherSource, this.dataLoader, 7);
        // builder(1) is sized for the single webViewDispatcher added before build.
        ProviderMapBuilder webViewHandlers = ProviderMaps.builder(1);
        webViewHandlers.add(this.webViewDispatcher);
        this.webViewMap = webViewHandlers.build();
        this.webViewSet = new WebViewResolverFactory(this.webViewMap, (Provider) BackgroundExecutors.INSTANCE, this.loaderFetcher);
        // Takes twelve providers plus a trailing number: mediatorStore, requestParams, taskRunner,
        // setterMap, appOpenWrapper, bridgeProvider, bridgeNull, webViewBuilder, adsService, the
        // background executor, webViewSet and timeout. It must therefore be assigned after all of
        // them.
        this.webViewTask = CachingProvider.wrap(new PipelineFactory(this.mediatorStore, this.requestParams, this.taskRunner, this.setterMap, this.appOpenWrapper, this.bridgeProvider, this.bridgeNull, this.webViewBuilder, this.adsService, BackgroundExecutors.INSTANCE, this.webViewSet, this.timeout, 1));
        // The remaining fields build listener providers for the closed, opened, shown, left-app,
        // app event, video, reward, metadata, click-through, overlay, lifecycle, ping, app state
        // and expiry types. None of them is an input to any field assigned above.
        this.adsSet2 = (Provider<Set<ExecutorListener<AdClosedListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 2);
        this.closedListeners = new ListenerSetFactory(listenerModule, 0);
        this.openedListener = new LoadListenerFactory(signalsProvider, this.adRequester, 0);
        this.openedSources = new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 0);
        this.openedListeners = (Provider<Set<ExecutorListener<AdOpenedListener>>>) (Provider) new ListenerSetFactory(listenerModule, 8);
        this.shownListener = new ClickListenerFactory(signalsProvider, this.adRequester, 0);
        this.shownTrackerListener = CachingProvider.wrap(new PairFactory(this.cache, BackgroundExecutors.INSTANCE, 12));
        this.shownSources = (Provider<Set<ExecutorListener<AdShownListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 7);
        this.shownListeners = (Provider<Set<ExecutorListener<AdShownListener>>>) (Provider) new ListenerSetFactory(listenerModule, 7);
        this.leftAppListeners = (Provider<Set<ExecutorListener<AdLeftAppListener>>>) (Provider) new ListenerSetFactory(listenerModule, 13);
        this.appEventListener = new AppEventListenerFactory(signalsProvider, this.adRequester, 0);
        this.appEventTrackerListener = CachingProvider.wrap(new DualFactory(this.cache, BackgroundExecutors.INSTANCE, 11));
        this.appEventSources = (Provider<Set<ExecutorListener<AppEventListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 6);
        this.appEventListeners = (Provider<Set<ExecutorListener<AppEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 4);
        this.videoListeners = (Provider<Set<ExecutorListener<VideoListener>>>) (Provider) new ListenerSetFactory(listenerModule, 18);
        this.videoProgressListeners = (Provider<Set<ExecutorListener<VideoProgressListener>>>) (Provider) new ListenerSetFactory(listenerModule, 16);
        // All four single reward listeners are cached through wrap. They come from
        // AppEventListenerFactory, cache, sessionStore with timer, and adsHandler, and they stand
        // next to three reward sets.
        this.rewardListener = CachingProvider.wrap(new AppEventListenerFactory(signalsProvider, this.adRequester, 1));
        this.rewardTrackerListener = CachingProvider.wrap(new BiFactory(this.cache, BackgroundExecutors.INSTANCE, 12));
        this.rewardSessionListener = CachingProvider.wrap(new k6.TripletFactory(this.sessionStore, BackgroundExecutors.INSTANCE, this.timer, 29));
        this.rewardSources = (Provider<Set<ExecutorListener<AdRewardListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 3);
        this.rewardListeners = (Provider<Set<ExecutorListener<AdRewardListener>>>) (Provider) new ListenerSetFactory(listenerModule, 9);
        this.rewardCallbacks = (Provider<Set<ExecutorListener<AdRewardListener>>>) (Provider) new ListenerSetFactory(listenerModule, 1);
        this.rewardHandlerListener = CachingProvider.wrap(new PairFactory(this.adsHandler, BackgroundExecutors.INSTANCE, 19));
        this.metadataSources = (Provider<Set<ExecutorListener<AdMetadataListener>>>) (Provider) new EventSourceFactory(eventSourceModule, this.eventBus, BackgroundExecutors.INSTANCE, 5);
        this.metadataListeners = (Provider<Set<ExecutorListener<AdMetadataListener>>>) (Provider) new ListenerSetFactory(listenerModule, 15);
        // builder(0, 2) expects no single providers and two set providers, matching the two
        // addCollectionProvider calls.
        ProviderSetBuilder metadataListenerSets = ProviderSet.builder(0, 2);
        metadataListenerSets.addCollectionProvider(this.metadataSources);
        metadataListenerSets.addCollectionProvider(this.metadataListeners);
        this.allMetadataListeners = metadataListenerSets.build();
        this.metadataEmitter = CachingProvider.wrap(new IndexedFactory(this.allMetadataListeners, 27));
        this.clickThroughListeners = (Provider<Set<ExecutorListener<d6.ClickThroughListener>>>) (Provider) new ListenerSetFactory(listenerModule, 2);
        this.overlayListeners = new OverlayListenerFactory(listenerModule);
        this.lifecycleListeners = (Provider<Set<ExecutorListener<AdLifecycleListener>>>) (Provider) new ListenerSetFactory(listenerModule, 6);
        this.pingListeners = (Provider<Set<ExecutorListener<PingListener>>>) (Provider) new ListenerSetFactory(listenerModule, 11);
        // builder(0, 1) expects one set provider, matching the single addCollectionProvider call.
        ProviderSetBuilder pingListenerSets = ProviderSet.builder(0, 1);
        pingListenerSets.addCollectionProvider(this.pingListeners);
        this.allPingListeners = pingListenerSets.build();
        this.pingEmitter = CachingProvider.wrap(new IndexedFactory(this.allPingListeners, 22));
        this.appStateListeners = (Provider<Set<ExecutorListener<AppStateListener>>>) (Provider) new ListenerSetFactory(listenerModule, 17);
        this.expiryListeners = (Provider<Set<ExecutorListener<AdExpiryListener>>>) (Provider) new ListenerSetFactory(listenerModule, 3);
    }

    /**
     * Returns the settings field of the ListenerModule stored as clock; no provider is involved.
     */
    @Override
    public final ListenerSettings getSettings() {
        return this.clock.settings;
    }

    /**
     * Calls get() on adsResponse, the cached emitter built from the listener module and all
     * AdEventListener providers in adsSubscribers.
     */
    @Override
    public final AdEventEmitter getSignalsProvider() {
        return adsResponse.get();
    }

    /**
     * Creates a new AdPresenterComponent on every call from the app component, this component
     * through self, and the caller's module, signals and options. The result is not stored here.
     */
    @Override
    public final PresenterComponent createAdPresenter(PresenterModule module, SignalResult signals, g6.PresenterOptions options) {
        return new AdPresenterComponent(appComponent, self, module, signals, options);
    }

    /**
     * Returns the value of webViewTask, the cached pipeline assembled from the loader, setter,
     * bridge, web view and service providers.
     */
    @Override
    public final AdPipeline<AppOpenAd> getRendererProvider() {
        return webViewTask.get();
    }

    /**
     * Calls RequestParamsFactory.provide on pools directly rather than get() on the requestParams
     * field, which was built from the same request module.
     */
    @Override
    public final AdRequestParams getGmsComponent() {
        return RequestParamsFactory.provide(pools);
    }
}
