/*
 * Builds and holds an application-wide object graph. The constructor creates one provider per
 * binding, each from the module arguments, a shared default instance, or providers built earlier.
 * The instance methods at the bottom either call get() on those providers or create a new scope
 * object tied to this component. Construction order is dependency order, so a provider must be
 * assigned before any factory that receives it. Moving an assignment below its first use either
 * fails to compile or, where the field is read through this, passes null into the factory. The
 * static getters hand single providers to outside code, and component lets scopes and
 * componentProvider refer back to this instance.
 */
package ads.component;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * All provider fields are public final and assigned once in the constructor, except component,
 * which its own initializer sets.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Field initializers run before the constructor body, so this already holds the instance when
     * componentProvider wraps it and when the scope methods pass it on.
     */
    public final AppComponent component = this;
    /**
     * Kept for outside readers; the constructor itself reads the module parameter, not this field.
     */
    public final AppModule module;
    /**
     * clientSettingProvider, secondClientSettingProvider and thirdClientSettingProvider are all
     * ClientModuleProvider objects over the same clientModule that differ only by their trailing
     * integer, and none of them is wrapped in CachingProvider.
     */
    public final Provider<d6.ClientSetting> clientSettingProvider;
    public final Provider<String> clientNameProvider;
    public final Provider<ClientInfo> clientInfoProvider;
    /**
     * Unwrapped JoinedProvider; infoTrackerProvider wraps this same object, and only the wrapped
     * one feeds the request runner.
     */
    public final Provider<InfoTracker> rawInfoTrackerProvider;
    public final Provider<InfoTracker> infoTrackerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ConnectionConfig> connectionConfigProvider;
    public final Provider<DeviceState> deviceStateProvider;
    public final Provider<RequestRunner> requestRunnerProvider;
    public final Provider<RequestBuilder> requestBuilderProvider;
    public final Provider<ThreadFactory> threadFactoryProvider;
    public final Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider<RequestService> requestServiceProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskQueue> taskQueueProvider;
    public final Provider<s6.TimeSource> timeSourceProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<Registry<RegistryKey, PrimaryEntry>> primaryRegistryProvider;
    public final Provider<EventRouter> eventRouterProvider;
    public final Provider<WeakReference<Context>> contextReferenceProvider;
    public final Provider<String> appNameProvider;
    public final Provider<ReportBuilder> reportBuilderProvider;
    public final Provider<ReportSender> reportSenderProvider;
    public final Provider<RequestDispatcher> requestDispatcherProvider;
    /**
     * Built from requestDispatcherProvider and the shared default; it is the only source that
     * allSubscriptionsProvider merges.
     */
    public final Provider<Set<Subscription<Event>>> eventSubscriptionsProvider;
    /**
     * SetProvider with no individual element providers and one collection provider; it is not
     * wrapped in CachingProvider.
     */
    public final Provider<Set<Subscription<Event>>> allSubscriptionsProvider;
    public final Provider<EventHub> eventHubProvider;
    public final Provider<ContentLoader> contentLoaderProvider;
    public final Provider<StateStore> stateStoreProvider;
    public final Provider<FormatRegistry> formatRegistryProvider;
    public final Provider<ScreenInfo> screenInfoProvider;
    public final Provider<ScreenState> screenStateProvider;
    public final Provider<WindowInfo> windowInfoProvider;
    public final Provider<LoaderState> loaderStateProvider;
    public final Provider<RenderConfig> renderConfigProvider;
    public final Provider<RenderService> renderServiceProvider;
    /**
     * Returns this component through ValueProvider; baseComponentProvider is a separate
     * ComponentFactory that takes the module together with this provider.
     */
    public final Provider<BaseComponent> componentProvider;
    /**
     * Read by both the preload manager and the query service.
     */
    public final Provider<VersionInfo> versionInfoProvider;
    public final Provider<c6.ComponentHandle> componentHandleProvider;
    public final Provider<PermissionState> permissionStateProvider;
    public final Provider<RequestSigner> requestSignerProvider;
    public final Provider<ReportFormatter> reportFormatterProvider;
    public final Provider<PreloadManager> preloadManagerProvider;
    public final Provider<Pool<PreloadEntry>> preloadPoolProvider;
    public final Provider<k6.QueryService> queryServiceProvider;
    public final Provider<k6.QueryCache> queryCacheProvider;
    public final Provider<ViewTracker> viewTrackerProvider;
    public final Provider<AppIdentity> appIdentityProvider;
    public final Provider<TimedRecorder> timedRecorderProvider;
    /**
     * Comes from BackgroundQueueDefaults, a different source from taskQueueProvider even though
     * both have the same type.
     */
    public final Provider<TaskQueue> backgroundQueueProvider;
    /**
     * Raw-typed and unwrapped; recordStoreProvider combines it with timeSourceProvider.
     */
    public final Provider recordSourceProvider;
    public final Provider<Store<StoredRecord>> recordStoreProvider;
    public final Provider<StoreConfig> storeConfigProvider;
    public final Provider<ItemSource> itemSourceProvider;
    public final Provider<Store<StoredItem>> itemStoreProvider;
    public final Provider<TimedCache> timedCacheProvider;
    public final Provider<sc.PackageInfoSource> packageInfoProvider;
    public final Provider<PoolRegistry> poolRegistryProvider;
    public final Provider<w4.Settings> settingsProvider;
    public final Provider<Registry<RegistryKey, SecondaryEntry>> secondaryRegistryProvider;
    public final Provider<BaseComponent> baseComponentProvider;
    public final Provider<ResourceLoader> resourceLoaderProvider;
    public final Provider<HashMap<String, CachedValue>> cachedValuesProvider;
    public final Provider<d6.ClientSetting> secondClientSettingProvider;
    public final Provider<StateReporter> stateReporterProvider;
    public final Provider<d6.ClientSetting> thirdClientSettingProvider;
    public final Provider<ScheduledTimer> scheduledTimerProvider;
    public final Provider<PoolFactory> poolFactoryProvider;
    public final Provider<IdGenerator> idGeneratorProvider;
    public final Provider<ContextService> contextServiceProvider;
    public final Provider<Flags> flagsProvider;
    /**
     * Raw-typed; derived from contextProvider like windowInfoProvider and screenStateProvider, but
     * with its own trailing integer.
     */
    public final Provider contextResourceProvider;

    /**
     * The module arguments and the three value arguments are the only inputs to the graph.
     * storeState backs stateStoreProvider, reporterState goes only to StateReporterFactory, and
     * timeSource backs timeSourceProvider through InstanceFactory. None of the arguments is
     * null-checked here.
     */
    public AppComponent(AppModule module, ClientModule clientModule, SharedState reporterState, SharedState storeState, v2.DefaultTimeSource timeSource) {
        this.module = module;
        // Bindings are wrapped in a CachingProvider unless they already are one.
        clientSettingProvider = (Provider<d6.ClientSetting>) (Provider) new ClientModuleProvider(clientModule, 2);
        Provider clientNameFactory = new AppModuleProvider(module, 3);
        Object unset = CachingProvider.UNINITIALIZED;
        clientNameProvider = !(clientNameFactory instanceof CachingProvider) ? new CachingProvider<>(clientNameFactory) : clientNameFactory;
        // Needs both clientSettingProvider and clientNameProvider, so it must follow them; it goes
        // through LazyProvider.wrap instead of the inline CachingProvider check.
        clientInfoProvider = LazyProvider.wrap(new LinkedProvider(clientSettingProvider, clientNameProvider, 3));
        // One shared default instance that many of the factories below receive; since it is a
        // local, it must be declared before its first use.
        SharedProvider sharedDefault = SharedDefaults.INSTANCE;
        rawInfoTrackerProvider = (Provider<InfoTracker>) (Provider) new JoinedProvider(sharedDefault, clientInfoProvider, 26);
        // Wraps through the static helper rather than the inline instanceof test; the unwrapped
        // object stays reachable through rawInfoTrackerProvider.
        infoTrackerProvider = CachingProvider.wrap(rawInfoTrackerProvider);
        // contextProvider and connectionConfigProvider are unwrapped factories over the module,
        // and deviceStateProvider is an unwrapped factory built from both. Every get() on them
        // goes to the factory.
        this.contextProvider = new ContextFactory(module);
        this.connectionConfigProvider = new ConnectionConfigFactory(module);
        deviceStateProvider = new DeviceStateFactory(this.contextProvider, this.connectionConfigProvider);
        StaticProvider requestDefault = RequestDefaults.INSTANCE;
        // Combines the cached info tracker, the shared request default and device state.
        // requestBuilderProvider next uses the same default and device state but stays unwrapped.
        Provider requestRunnerFactory = new TripleProvider(infoTrackerProvider, requestDefault, deviceStateProvider, 19);
        requestRunnerProvider = !(requestRunnerFactory instanceof CachingProvider) ? new CachingProvider<>(requestRunnerFactory) : requestRunnerFactory;
        requestBuilderProvider = (Provider<RequestBuilder>) (Provider) new CombinedProvider(requestDefault, deviceStateProvider, 28);
        Provider threadFactoryDefault = ThreadFactories.INSTANCE;
        this.threadFactoryProvider = !(threadFactoryDefault instanceof CachingProvider) ? new CachingProvider<>(threadFactoryDefault) : threadFactoryDefault;
        // SchedulerFactory receives the wrapped threadFactoryProvider, so that field must be
        // assigned first.
        Provider schedulerFactory = new SchedulerFactory(this.threadFactoryProvider, 1);
        scheduledExecutorProvider = !(schedulerFactory instanceof CachingProvider) ? new CachingProvider<>(schedulerFactory) : schedulerFactory;
        TripleProvider requestServiceFactory = new TripleProvider(requestRunnerProvider, requestBuilderProvider, scheduledExecutorProvider, 18);
        // The cast to Object keeps instanceof legal in Java even when the declared class could
        // never be a CachingProvider. The request service draws on the runner, the builder and the
        // scheduled executor, so it must come after all three.
        requestServiceProvider = (Object) requestServiceFactory instanceof CachingProvider ? (Provider<RequestService>) (Provider) requestServiceFactory : new CachingProvider<>(requestServiceFactory);
        ExecutorSource executorDefault = ExecutorDefaults.INSTANCE;
        this.executorProvider = (Object) executorDefault instanceof CachingProvider ? (Provider<Executor>) (Provider) executorDefault : new CachingProvider<>(executorDefault);
        Provider taskQueueDefault = QueueDefaults.INSTANCE;
        taskQueueProvider = !(taskQueueDefault instanceof CachingProvider) ? new CachingProvider<>(taskQueueDefault) : taskQueueDefault;
        // The caller's timeSource becomes the value behind timeSourceProvider, which
        // timedRecorder, recordStore, itemStore, timedCache, scheduledTimerProvider and
        // scheduledTimer() all read.
        Provider timeSourceFactory = new InstanceFactory(timeSource);
        timeSourceProvider = !(timeSourceFactory instanceof CachingProvider) ? new CachingProvider<>(timeSourceFactory) : timeSourceFactory;
        Provider sessionStoreDefault = SessionDefaults.INSTANCE;
        sessionStoreProvider = !(sessionStoreDefault instanceof CachingProvider) ? new CachingProvider<>(sessionStoreDefault) : sessionStoreDefault;
        // Derives from the cached session store. Both registries, the content loader and the
        // render service take the resulting sessionManagerProvider.
        DerivedProvider sessionManagerFactory = new DerivedProvider(sessionStoreProvider, 12);
        sessionManagerProvider = (Object) sessionManagerFactory instanceof CachingProvider ? (Provider<SessionManager>) (Provider) sessionManagerFactory : new CachingProvider<>(sessionManagerFactory);
        PrimaryRegistryFactory primaryRegistryFactory = new PrimaryRegistryFactory(module, sessionManagerProvider);
        this.primaryRegistryProvider = (Object) primaryRegistryFactory instanceof CachingProvider ? (Provider<Registry<RegistryKey, PrimaryEntry>>) (Provider) primaryRegistryFactory : new CachingProvider<>(primaryRegistryFactory);
        // Local aliases such as this one, contextReference, eventRouter, appName and executor copy
        // fields that are already assigned, and the later factories receive these copies.
        Provider<Registry<RegistryKey, PrimaryEntry>> primaryRegistry = this.primaryRegistryProvider;
        DerivedProvider eventRouterFactory = new DerivedProvider(sharedDefault, 19);
        this.eventRouterProvider = (Object) eventRouterFactory instanceof CachingProvider ? (Provider<EventRouter>) (Provider) eventRouterFactory : new CachingProvider<>(eventRouterFactory);
        this.contextReferenceProvider = new ContextReferenceFactory(module);
        Provider<WeakReference<Context>> contextReference = this.contextReferenceProvider;
        Provider<EventRouter> eventRouter = this.eventRouterProvider;
        AppModuleProvider appNameFactory = new AppModuleProvider(module, 2);
        this.appNameProvider = (Object) appNameFactory instanceof CachingProvider ? (Provider<String>) (Provider) appNameFactory : new CachingProvider<>(appNameFactory);
        Provider<String> appName = this.appNameProvider;
        Provider<Executor> executor = this.executorProvider;
        Provider reportBuilderFactory = new QuadProvider(sharedDefault, clientInfoProvider, deviceStateProvider, requestDefault, 12);
        this.reportBuilderProvider = !(reportBuilderFactory instanceof CachingProvider) ? new CachingProvider<>(reportBuilderFactory) : reportBuilderFactory;
        Provider<String> nameSource;
        // nameSource is assigned inside the argument list and reused on the dispatcher line, so
        // the report sender and the request dispatcher both get appNameProvider.
        Provider reportSenderFactory = new CombinedProvider(nameSource = appName, this.reportBuilderProvider, 14);
        reportSenderProvider = !(reportSenderFactory instanceof CachingProvider) ? new CachingProvider<>(reportSenderFactory) : reportSenderFactory;
        Provider requestDispatcherFactory = new CombinedProvider(nameSource, requestServiceProvider, 18);
        requestDispatcherProvider = !(requestDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(requestDispatcherFactory) : requestDispatcherFactory;
        // Subscriptions come from the request dispatcher and the shared default. SetProvider then
        // merges them, and EventHubFactory consumes the merged set; the event hub itself stays
        // unwrapped.
        Provider subscriptionsFactory = new LinkedProvider(requestDispatcherProvider, sharedDefault, 1);
        eventSubscriptionsProvider = !(subscriptionsFactory instanceof CachingProvider) ? new CachingProvider<>(subscriptionsFactory) : subscriptionsFactory;
        int defaultSize = SetProvider.DEFAULT_SIZE;
        List individualProviders = Collections.emptyList();
        // Sized for the single collection provider added next.
        List collectionProviders = new ArrayList<>(1);
        collectionProviders.add(eventSubscriptionsProvider);
        allSubscriptionsProvider = new SetProvider<>(individualProviders, collectionProviders);
        eventHubProvider = new EventHubFactory(allSubscriptionsProvider);
        Provider<Context> context = this.contextProvider;
        Provider<ConnectionConfig> connectionConfig;
        // The content loader takes nine providers in a fixed positional order plus a trailing 2.
        // connectionConfig is captured into a local inside the call and reused later by
        // screenInfoFactory.
        Provider contentLoaderFactory = new ServiceProvider(executor, this.contextProvider, contextReference, sharedDefault, sessionManagerProvider, scheduledExecutorProvider, reportSenderProvider, connectionConfig = this.connectionConfigProvider, eventHubProvider, 2);
        contentLoaderProvider = !(contentLoaderFactory instanceof CachingProvider) ? new CachingProvider<>(contentLoaderFactory) : contentLoaderFactory;
        // storeState from the caller backs stateStoreProvider, which only the render service
        // receives.
        Provider stateStoreFactory = new InstanceFactory(storeState);
        stateStoreProvider = !(stateStoreFactory instanceof CachingProvider) ? new CachingProvider<>(stateStoreFactory) : stateStoreFactory;
        DerivedProvider formatRegistryFactory = new DerivedProvider(sharedDefault, 13);
        formatRegistryProvider = (Object) formatRegistryFactory instanceof CachingProvider ? (Provider<FormatRegistry>) (Provider) formatRegistryFactory : new CachingProvider<>(formatRegistryFactory);
        JoinedProvider screenInfoFactory = new JoinedProvider(context, connectionConfig, 18);
        screenInfoProvider = (Object) screenInfoFactory instanceof CachingProvider ? (Provider<ScreenInfo>) (Provider) screenInfoFactory : new CachingProvider<>(screenInfoFactory);
        DerivedProvider screenStateFactory = new DerivedProvider(context, 16);
        screenStateProvider = (Object) screenStateFactory instanceof CachingProvider ? (Provider<ScreenState>) (Provider) screenStateFactory : new CachingProvider<>(screenStateFactory);
        Provider windowInfoFactory = new DerivedProvider(this.contextProvider, 15);
        windowInfoProvider = !(windowInfoFactory instanceof CachingProvider) ? new CachingProvider<>(windowInfoFactory) : windowInfoFactory;
        // Loader state needs the content loader and the session store, so it must follow both and
        // precede renderConfigProvider.
        CombinedProvider loaderStateFactory = new CombinedProvider(contentLoaderProvider, sessionStoreProvider, 16);
        loaderStateProvider = (Object) loaderStateFactory instanceof CachingProvider ? (Provider<LoaderState>) (Provider) loaderStateFactory : new CachingProvider<>(loaderStateFactory);
        Provider<ReportBuilder> reportBuilder = this.reportBuilderProvider;
        // Gathers screen info, screen state, window info, context, connection config and loader
        // state; renderConfig() returns this provider's get().
        RenderProvider renderConfigFactory = new RenderProvider(screenInfoProvider, screenStateProvider, windowInfoProvider, this.contextProvider, this.connectionConfigProvider, loaderStateProvider, 2);
        renderConfigProvider = (Object) renderConfigFactory instanceof CachingProvider ? (Provider<RenderConfig>) (Provider) renderConfigFactory : new CachingProvider<>(renderConfigFactory);
        // Uses the same ServiceProvider class as the content loader, but with a trailing 0 instead
        // of 2 and a different set of nine inputs. Because it ends with renderConfigProvider, it
        // must be the last step of this chain.
        Provider renderServiceFactory = new ServiceProvider(this.contextProvider, this.connectionConfigProvider, sessionManagerProvider, primaryRegistry, eventRouter, contentLoaderProvider, stateStoreProvider, formatRegistryProvider, renderConfigProvider, 0);
        renderServiceProvider = !(renderServiceFactory instanceof CachingProvider) ? new CachingProvider<>(renderServiceFactory) : renderServiceFactory;
        // this.component is already set here, so ValueProvider wraps the live instance;
        // queryServiceProvider and baseComponentProvider receive it.
        componentProvider = ValueProvider.of(this.component);
        AppModuleProvider versionInfoFactory = new AppModuleProvider(module, 1);
        versionInfoProvider = (Object) versionInfoFactory instanceof CachingProvider ? (Provider<VersionInfo>) (Provider) versionInfoFactory : new CachingProvider<>(versionInfoFactory);
        // Comes from clientModule and feeds the preload manager. componentHandle() builds its own
        // handle from this component instead of calling this provider.
        componentHandleProvider = new ClientModuleProvider(clientModule, 0);
        CombinedProvider permissionStateFactory = new CombinedProvider(this.contextProvider, sharedDefault, 21);
        permissionStateProvider = (Object) permissionStateFactory instanceof CachingProvider ? (Provider<PermissionState>) (Provider) permissionStateFactory : new CachingProvider<>(permissionStateFactory);
        LinkedProvider requestSignerFactory = new LinkedProvider(sharedDefault, clientInfoProvider, 26);
        requestSignerProvider = (Object) requestSignerFactory instanceof CachingProvider ? (Provider<RequestSigner>) (Provider) requestSignerFactory : new CachingProvider<>(requestSignerFactory);
        JoinedProvider reportFormatterFactory = new JoinedProvider(reportBuilder, sharedDefault, 15);
        reportFormatterProvider = (Object) reportFormatterFactory instanceof CachingProvider ? (Provider<ReportFormatter>) (Provider) reportFormatterFactory : new CachingProvider<>(reportFormatterFactory);
        StaticProvider preloadDefault = PreloadDefaults.INSTANCE;
        // The preload manager takes ten providers and is wrapped. preloadPoolProvider derives from
        // it and queryServiceProvider takes that pool, so these three must stay in this order.
        Provider preloadManagerFactory = new PreloadProvider(this.contextProvider, executor, versionInfoProvider, this.connectionConfigProvider, componentHandleProvider, preloadDefault, permissionStateProvider, requestSignerProvider, reportFormatterProvider, requestServiceProvider, 1);
        preloadManagerProvider = !(preloadManagerFactory instanceof CachingProvider) ? new CachingProvider<>(preloadManagerFactory) : preloadManagerFactory;
        LinkedProvider preloadPoolFactory = new LinkedProvider(preloadManagerProvider, sharedDefault, 2);
        preloadPoolProvider = (Object) preloadPoolFactory instanceof CachingProvider ? (Provider<Pool<PreloadEntry>>) (Provider) preloadPoolFactory : new CachingProvider<>(preloadPoolFactory);
        // The query service reads componentProvider, the preload pool, the scheduled executor, the
        // report formatter and the request service, all of which are assigned above.
        Provider queryServiceFactory = new k6.QueryServiceProvider(componentProvider, this.contextProvider, versionInfoProvider, preloadPoolProvider, sharedDefault, scheduledExecutorProvider, reportFormatterProvider, requestServiceProvider, 0);
        queryServiceProvider = !(queryServiceFactory instanceof CachingProvider) ? new CachingProvider<>(queryServiceFactory) : queryServiceFactory;
        Provider queryCacheDefault = k6.QueryCacheDefaults.INSTANCE;
        queryCacheProvider = !(queryCacheDefault instanceof CachingProvider) ? new CachingProvider<>(queryCacheDefault) : queryCacheDefault;
        // The view tracker shares context, permission state, the report formatter and the request
        // service with the preload manager, and it also reads clientInfoProvider.
        Provider viewTrackerFactory = new TrackerProvider(this.contextProvider, permissionStateProvider, clientInfoProvider, reportFormatterProvider, requestServiceProvider, 8);
        viewTrackerProvider = !(viewTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(viewTrackerFactory) : viewTrackerFactory;
        Provider appIdentityFactory = new AppModuleProvider(module, 0);
        appIdentityProvider = !(appIdentityFactory instanceof CachingProvider) ? new CachingProvider<>(appIdentityFactory) : appIdentityFactory;
        Provider timedRecorderFactory = new DerivedProvider(timeSourceProvider, 14);
        timedRecorderProvider = !(timedRecorderFactory instanceof CachingProvider) ? new CachingProvider<>(timedRecorderFactory) : timedRecorderFactory;
        Provider backgroundQueueDefault = BackgroundQueueDefaults.INSTANCE;
        backgroundQueueProvider = !(backgroundQueueDefault instanceof CachingProvider) ? new CachingProvider<>(backgroundQueueDefault) : backgroundQueueDefault;
        // The shared default is retyped to a raw Provider for this factory. The record source
        // stays unwrapped, and only the store built from it with the time source is wrapped.
        recordSourceProvider = new RecordSourceFactory((Provider) sharedDefault, this.contextProvider);
        Provider recordStoreFactory = new CombinedProvider(recordSourceProvider, timeSourceProvider, 23);
        recordStoreProvider = !(recordStoreFactory instanceof CachingProvider) ? new CachingProvider<>(recordStoreFactory) : recordStoreFactory;
        Provider storeConfigDefault = StoreDefaults.INSTANCE;
        storeConfigProvider = !(storeConfigDefault instanceof CachingProvider) ? new CachingProvider<>(storeConfigDefault) : storeConfigDefault;
        // Same shape as the record source: an unwrapped item source, then a wrapped store that
        // links it with timeSourceProvider.
        itemSourceProvider = new ItemSourceFactory((Provider) sharedDefault, this.contextProvider);
        Provider itemStoreFactory = new LinkedProvider(itemSourceProvider, timeSourceProvider, 22);
        itemStoreProvider = !(itemStoreFactory instanceof CachingProvider) ? new CachingProvider<>(itemStoreFactory) : itemStoreFactory;
        Provider timedCacheFactory = new DerivedProvider(timeSourceProvider, 23);
        timedCacheProvider = !(timedCacheFactory instanceof CachingProvider) ? new CachingProvider<>(timedCacheFactory) : timedCacheFactory;
        packageInfoProvider = new PackageInfoFactory(this.contextProvider);
        Provider poolRegistryDefault = PoolDefaults.INSTANCE;
        poolRegistryProvider = !(poolRegistryDefault instanceof CachingProvider) ? new CachingProvider<>(poolRegistryDefault) : poolRegistryDefault;
        settingsProvider = (Provider<w4.Settings>) (Provider) new ClientModuleProvider(clientModule, 1);
        // Built like the primary registry, from the module and the session manager, but through a
        // different factory class and stored in a separate field.
        Provider secondaryRegistryFactory = new SecondaryRegistryFactory(module, sessionManagerProvider);
        secondaryRegistryProvider = !(secondaryRegistryFactory instanceof CachingProvider) ? new CachingProvider<>(secondaryRegistryFactory) : secondaryRegistryFactory;
        // Combines the module with componentProvider and stays unwrapped.
        baseComponentProvider = new ComponentFactory(module, componentProvider);
        resourceLoaderProvider = new ResourceLoaderFactory(this.contextProvider);
        Provider cachedValuesDefault = CacheDefaults.INSTANCE;
        cachedValuesProvider = !(cachedValuesDefault instanceof CachingProvider) ? new CachingProvider<>(cachedValuesDefault) : cachedValuesDefault;
        secondClientSettingProvider = (Provider<d6.ClientSetting>) (Provider) new ClientModuleProvider(clientModule, 3);
        // reporterState is used only here, together with context and connection config.
        Provider stateReporterFactory = new StateReporterFactory(reporterState, this.contextProvider, this.connectionConfigProvider);
        stateReporterProvider = !(stateReporterFactory instanceof CachingProvider) ? new CachingProvider<>(stateReporterFactory) : stateReporterFactory;
        thirdClientSettingProvider = (Provider<d6.ClientSetting>) (Provider) new ClientModuleProvider(clientModule, 4);
        // An unwrapped timer factory over the same two providers that scheduledTimer() reads
        // directly.
        scheduledTimerProvider = new ScheduledTimerFactory(scheduledExecutorProvider, timeSourceProvider);
        Provider poolFactoryDefault = PoolFactoryDefaults.INSTANCE;
        poolFactoryProvider = !(poolFactoryDefault instanceof CachingProvider) ? new CachingProvider<>(poolFactoryDefault) : poolFactoryDefault;
        Provider idGeneratorDefault = IdDefaults.INSTANCE;
        idGeneratorProvider = !(idGeneratorDefault instanceof CachingProvider) ? new CachingProvider<>(idGeneratorDefault) : idGeneratorDefault;
        Provider contextServiceFactory = new ContextServiceFactory(this.contextProvider, 0);
        contextServiceProvider = !(contextServiceFactory instanceof CachingProvider) ? new CachingProvider<>(contextServiceFactory) : contextServiceFactory;
        Provider flagsDefault = FlagDefaults.INSTANCE;
        flagsProvider = !(flagsDefault instanceof CachingProvider) ? new CachingProvider<>(flagsDefault) : flagsDefault;
        Provider contextResourceFactory = new DerivedProvider(this.contextProvider, 27);
        contextResourceProvider = !(contextResourceFactory instanceof CachingProvider) ? new CachingProvider<>(contextResourceFactory) : contextResourceFactory;
    }

    /**
     * Each static accessor returns the stored provider itself, cached or not, as a raw Provider.
     * Callers therefore share the binding with this component and must cast the results of get().
     */
    public static Provider getExecutorProvider(AppComponent appComponent) {
        return appComponent.executorProvider;
    }

    public static Provider getConnectionConfigProvider(AppComponent appComponent) {
        return appComponent.connectionConfigProvider;
    }

    public static Provider getTimeSourceProvider(AppComponent appComponent) {
        return appComponent.timeSourceProvider;
    }

    public static Provider getPermissionStateProvider(AppComponent appComponent) {
        return appComponent.permissionStateProvider;
    }

    public static Provider getRequestSignerProvider(AppComponent appComponent) {
        return appComponent.requestSignerProvider;
    }

    public static Provider getScheduledExecutorProvider(AppComponent appComponent) {
        return appComponent.scheduledExecutorProvider;
    }

    public static Provider getVersionInfoProvider(AppComponent appComponent) {
        return appComponent.versionInfoProvider;
    }

    public static Provider getSettingsProvider(AppComponent appComponent) {
        return appComponent.settingsProvider;
    }

    public static Provider getPoolRegistryProvider(AppComponent appComponent) {
        return appComponent.poolRegistryProvider;
    }

    public static Provider getReportFormatterProvider(AppComponent appComponent) {
        return appComponent.reportFormatterProvider;
    }

    public static Provider getRequestServiceProvider(AppComponent appComponent) {
        return appComponent.requestServiceProvider;
    }

    public static Provider getContextProvider(AppComponent appComponent) {
        return appComponent.contextProvider;
    }

    public static Provider getComponentProvider(AppComponent appComponent) {
        return appComponent.componentProvider;
    }

    public static Provider getRenderConfigProvider(AppComponent appComponent) {
        return appComponent.renderConfigProvider;
    }

    public static Provider getBackgroundQueueProvider(AppComponent appComponent) {
        return appComponent.backgroundQueueProvider;
    }

    public static Provider getAppNameProvider(AppComponent appComponent) {
        return appComponent.appNameProvider;
    }

    public static Provider getTimedCacheProvider(AppComponent appComponent) {
        return appComponent.timedCacheProvider;
    }

    public static Provider getPackageInfoProvider(AppComponent appComponent) {
        return appComponent.packageInfoProvider;
    }

    public static Provider getSessionStoreProvider(AppComponent appComponent) {
        return appComponent.sessionStoreProvider;
    }

    public static Provider getComponentHandleProvider(AppComponent appComponent) {
        return appComponent.componentHandleProvider;
    }

    public static Provider getSecondaryRegistryProvider(AppComponent appComponent) {
        return appComponent.secondaryRegistryProvider;
    }

    public static Provider getBaseComponentProvider(AppComponent appComponent) {
        return appComponent.baseComponentProvider;
    }

    public static Provider getResourceLoaderProvider(AppComponent appComponent) {
        return appComponent.resourceLoaderProvider;
    }

    public static Provider getCachedValuesProvider(AppComponent appComponent) {
        return appComponent.cachedValuesProvider;
    }

    public static Provider getScheduledTimerProvider(AppComponent appComponent) {
        return appComponent.scheduledTimerProvider;
    }

    public static Provider getPreloadPoolProvider(AppComponent appComponent) {
        return appComponent.preloadPoolProvider;
    }

    public static Provider getPrimaryRegistryProvider(AppComponent appComponent) {
        return appComponent.primaryRegistryProvider;
    }

    @Override
    public final RenderConfig renderConfig() {
        return renderConfigProvider.get();
    }

    @Override
    public final RequestScope requestScope(f4.RequestParams params) {
        // Creates a new RequestScope on each call, holding this component and the caller's params;
        // no scope is kept.
        return new RequestScope(component, params);
    }

    @Override
    public final IndexedScope indexedScope() {
        // The two indexed scopes differ only by the integer: 8 here and 9 in nextIndexedScope().
        return new IndexedScope(component, 8);
    }

    @Override
    public final RequestService requestService() {
        return requestServiceProvider.get();
    }

    @Override
    public final Executor executor() {
        return executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutorService() {
        return scheduledExecutorProvider.get();
    }

    @Override
    public final TaskQueue taskQueue() {
        return taskQueueProvider.get();
    }

    @Override
    public final ScheduledTimer scheduledTimer() {
        // Builds a new ScheduledTimer on each call from the cached executor and time source,
        // instead of going through scheduledTimerProvider.
        ScheduledExecutorService service = scheduledExecutorProvider.get();
        s6.TimeSource timeSource = timeSourceProvider.get();
        return new ScheduledTimer(service, timeSource);
    }

    @Override
    public final SessionManager sessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public final RenderService renderService() {
        return renderServiceProvider.get();
    }

    @Override
    public final ViewScope viewScope() {
        // The view, signal, format, typed and kind scope methods each create a fresh object per
        // call. The same-class variants differ only by the integer passed with the component.
        return new ViewScope(component);
    }

    @Override
    public final FormatScope formatScope() {
        return new FormatScope(component, 0);
    }

    @Override
    public final TypedScope secondTypedScope() {
        return new TypedScope(component, 1);
    }

    @Override
    public final TypedScope typedScope() {
        return new TypedScope(component, 0);
    }

    @Override
    public final KindScope kindScope() {
        return new KindScope(component, 0);
    }

    @Override
    public final c6.ComponentHandle componentHandle() {
        // Creates a fresh handle on each call from this component, separate from what
        // componentHandleProvider supplies.
        return new c6.ComponentHandle(component);
    }

    @Override
    public final FormatScope secondFormatScope() {
        return new FormatScope(component, 1);
    }

    @Override
    public final SignalScope signalScope() {
        return new SignalScope(component);
    }

    @Override
    public final TypedScope thirdTypedScope() {
        return new TypedScope(component, 2);
    }

    @Override
    public final KindScope secondKindScope() {
        return new KindScope(component, 1);
    }

    @Override
    public final IndexedScope nextIndexedScope() {
        return new IndexedScope(component, 9);
    }

    @Override
    public final k6.QueryService queryService() {
        // Accessors like this one and the others below just call get() on the matching field.
        return queryServiceProvider.get();
    }

    @Override
    public final k6.QueryCache queryCache() {
        return queryCacheProvider.get();
    }

    @Override
    public final ViewTracker viewTracker() {
        return viewTrackerProvider.get();
    }

    @Override
    public final Pool<PreloadEntry> preloadPool() {
        return preloadPoolProvider.get();
    }
}
