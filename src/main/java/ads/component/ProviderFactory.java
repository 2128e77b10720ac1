/*
 * A single Factory class that stands in for many component factories. The index fixed at
 * construction picks one of thirty branches in get(). Each branch pulls its dependencies from the
 * three providers and the source field and constructs one object. Most branches cast the providers
 * to specific provider classes, or read a field on their module, so the objects passed in must
 * match the index. Several branches take their executor from the static ExecutorHolder instead of
 * a provider. Only the default branch keeps state between calls, by caching a SignalCoordinator on
 * its ComponentModule; the other branches build a new object on every get().
 */
package ads.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ProviderFactory implements Factory {

  /**
   * Typed Object because the second constructor stores a ComponentModule here, while the numbered
   * branches cast it to whatever provider type they expect.
   */
  public final Object source;

  /**
   * Each provider is cast per branch in get(), so it must be the concrete type that branch expects
   * or a ClassCastException follows.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  // Selects which component get() builds.
  public final int caseIndex;

  /**
   * Every switch branch stores the same four arguments, so caseIndex alone decides what get()
   * builds; any index without a case here, including 0, lands in default with the same effect.
   */
  public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider source, int caseIndex) {
    this.caseIndex = caseIndex;
    switch (caseIndex) {
      case 1:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 2:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 3:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 4:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 5:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 6:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 7:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 8:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 9:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 10:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 11:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 12:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 13:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 14:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 15:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 16:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 17:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 18:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 19:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 20:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 21:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 22:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 23:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 24:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 25:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 26:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 27:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      case 28:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
      default:
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.source = source;
        break;
    }
  }

  /**
   * Fixes the index at 29, which get() sends to its default branch, and keeps the module as source
   * so that branch can cache its coordinator on it.
   */
  public ProviderFactory(ComponentModule module, Provider provider, Provider provider2, Provider provider3) {
    this.caseIndex = 29;
    this.source = module;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  /**
   * Builds one component per call from the branch chosen by caseIndex, reading the dependencies in
   * each branch's own order; any executor taken from ExecutorHolder must be non-null, or
   * NullPointerException is thrown with the shown message.
   */
  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0:
        {
          ((AdConfigurationFactory) this.firstProvider).provide();
          AdEnvironment environment = ((AdEnvironmentFactory) this.secondProvider).provide();
          JSONObject json = (JSONObject) this.thirdProvider.get();
          String format = (String) ((Provider) this.source).get();
          // Exact, case-sensitive match: "native" gives true, while "Native" or a null format
          // gives false.
          boolean isNative = "native".equals(format);
          util.Utilities utilities = core.ServiceRegistry.instance.utilities;
          // A fresh random id is drawn on every call, so repeated get() calls return request
          // contexts with different ids.
          String requestId = UUID.randomUUID().toString();
          return new AdRequestContext(requestId, environment, format, json, isNative);
        }
      case 1:
        {
          TaskRunner runner = (TaskRunner) this.firstProvider.get();
          ListeningExecutor executor = (ListeningExecutor) this.secondProvider.get();
          // Cases 1, 6 and 10 build the same SignalCollector shape and differ only in the signal
          // source: context here, then device, then network.
          ContextSignalSource signalSource = ((ContextSignalSourceProvider) this.thirdProvider).get();
          SignalOptions options = ((SignalOptionsProvider) this.source).get();
          return new SignalCollector(runner, executor, options, signalSource);
        }
      case 2:
        {
          AdComponentContext componentContext = ((AdComponentContextProvider) this.firstProvider).get();
          AdEventListener listener = (AdEventListener) ((ListenerProvider) this.secondProvider).module.adListener;
          // A null listener from the module stops construction with NullPointerException; the
          // callback read next is not checked.
          Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
          Runnable callback = (Runnable) ((CallbackProvider) this.thirdProvider).module.callback;
          Executor executor = (Executor) ((Provider) this.source).get();
          return new ListenerDispatcher(componentContext, listener, callback, executor);
        }
      case 3:
        {
          // Context and configuration come from factory methods on the providers, while the web
          // view is read straight from the provider's module field.
          Context context = ((ContextModule) this.firstProvider).provideContext();
          AdWebView webView = (AdWebView) ((WebViewProvider) this.secondProvider).module.webView;
          AdConfiguration configuration = ((AdConfigurationFactory) this.thirdProvider).provide();
          AdEnvironment environment = ((AdEnvironmentFactory) this.source).provide();
          return new WebViewAdComponent(context, webView, configuration, environment);
        }
      case 4:
        {
          EventMonitor monitor = (EventMonitor) this.firstProvider.get();
          AdConfiguration configuration = ((AdConfigurationFactory) this.secondProvider).provide();
          ScheduledExecutorService service = (ScheduledExecutorService) this.thirdProvider.get();
          // Taken from the static holder rather than a provider, so every branch that does this
          // shares one executor instance.
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          return new ScheduledMonitor(monitor, configuration, service, executor);
        }
      case 5:
        {
          // The injected listener set is wrapped in a ListenerSet, whereas the second set is
          // passed through as it is.
          Set listeners = ((SetFactory) ((ListenerSetProvider) this.firstProvider).setFactory).get();
          ListenerSet listenerSet = new ListenerSet(listeners);
          Set extraListeners = ((SetFactory) this.secondProvider).get();
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          ScheduledExecutorService service = (ScheduledExecutorService) ((Provider) this.source).get();
          return new ListenerSetDispatcher(listenerSet, extraListeners, executor, service);
        }
      case 6:
        {
          TaskRunner runner = (TaskRunner) this.firstProvider.get();
          ListeningExecutor executor = (ListeningExecutor) this.secondProvider.get();
          DeviceSignalSource signalSource = ((DeviceSignalSourceProvider) this.thirdProvider).get();
          SignalOptions options = ((SignalOptionsProvider) this.source).get();
          return new SignalCollector(runner, executor, options, signalSource);
        }
      case 7:
        {
          AdRequestContext requestContext = (AdRequestContext) this.firstProvider.get();
          Executor executor = (Executor) this.secondProvider.get();
          Context context = (Context) this.thirdProvider.get();
          shared.CommonService service = (shared.CommonService) ((Provider) this.source).get();
          // A new payload builder is made on each call from the context and the request context;
          // only the loader receives the executor and the service.
          RequestPayloadBuilder builder = new RequestPayloadBuilder(context, requestContext);
          return new RequestPayloadLoader(executor, builder, service);
        }
      case 8:
        {
          AdRequestHandler handler = (AdRequestHandler) this.firstProvider.get();
          RequestConfig config = ((RequestConfigProvider) this.secondProvider).provide();
          RequestPayloadLoader loader = (RequestPayloadLoader) this.thirdProvider.get();
          // The parser comes from the provider's module, and a null result throws before the
          // pipeline is built.
          ResponseParser parser = ((ResponseParserProvider) this.source).module.provideParser();
          Objects.requireNonNull(parser, "Cannot return null from a non-@Nullable @Provides method");
          return new AdRequestPipeline(handler, config, loader, parser);
        }
      case 9:
        {
          Context context = ((ContextModule) this.firstProvider).provideContext();
          AdLoaderConfig loaderConfig = ((LoaderConfigProvider) this.secondProvider).provide();
          LoaderOptions options = ((LoaderOptionsProvider) this.thirdProvider).get();
          LoaderListener listener = (LoaderListener) ((Provider) this.source).get();
          return new AdLoaderTask(context, loaderConfig, options, listener);
        }
      case 10:
        {
          TaskRunner runner = (TaskRunner) this.firstProvider.get();
          ListeningExecutor executor = (ListeningExecutor) this.secondProvider.get();
          NetworkSignalSource signalSource = ((NetworkSignalSourceProvider) this.thirdProvider).get();
          SignalOptions options = ((SignalOptionsProvider) this.source).get();
          return new SignalCollector(runner, executor, options, signalSource);
        }
      case 11:
        {
          // Checked first, so a null identifier throws before any logging setup starts.
          String identifier = ((RequestParams) ((RequestParamsProvider) this.firstProvider).module.params).identifier;
          Objects.requireNonNull(identifier, "Cannot return null from a non-@Nullable @Provides method");
          Context context = ((AppContextProvider) this.secondProvider).provideContext();
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          Map map = ((MapFactory) this.source).get();
          ConfigFlag<Boolean> loggingFlag = ConfigFlags.CLEARCUT_LOGGING;
          Set set;
          // With CLEARCUT_LOGGING off, no logger is built and an empty set is returned, so no
          // listener gets registered.
          if (ConfigRegistry.instance.flags.read(loggingFlag).booleanValue()) {
            // Each call builds its own log client and logger, so the identifier is written into a
            // new message every time.
            logging.LogClient logClient = new logging.LogClient(context);
            ClearcutLoggerWrapper logger = new ClearcutLoggerWrapper(logClient);
            // The enabled check and the message edit both run while holding the logger's lock.
            synchronized (logger) {
              if (logger.enabled) {
                try {
                  MessageBuilder builder = logger.builder;
                  // Copy the message before changing it.
                  if (builder.needsCopy) {
                    builder.copyOnWrite();
                    // Cleared after the copy so that later edits go on working on the copied
                    // message.
                    builder.needsCopy = false;
                  }
                  LogEvent.setIdentifier((LogEvent) builder.message, identifier);
                } catch (NullPointerException exception) {
                  AppState appState = core.ServiceRegistry.instance.appState;
                  // A NullPointerException during the edit is reported under the shown tag and
                  // then dropped, so the listener below is still registered.
                  ErrorReporter.forApp(appState.applicationContext, appState.versionInfo).report(exception, "AdMobClearcutLogger.modify");
                }
              }
            }
            ClearcutEventListener listener = new ClearcutEventListener(logger, map);
            // Pairs the listener with the shared executor in one registration inside an immutable
            // one-element set.
            set = Collections.singleton(new ListenerRegistration<>(listener, executor));
          } else {
            set = Collections.emptySet();
          }
          Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
          return set;
        }
      case 12:
        {
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          RequestTimer timer = (RequestTimer) this.secondProvider.get();
          NetworkStatus status = ((NetworkStatusProvider) this.thirdProvider).get();
          // A new tracker is created on each call rather than injected.
          NetworkStatusTracker tracker = new NetworkStatusTracker();
          return new NetworkStatusSignal(executor, timer, status, tracker);
        }
      case 13:
        {
          AdResponseCache cache = (AdResponseCache) this.firstProvider.get();
          Context context = (Context) this.secondProvider.get();
          Executor executor = (Executor) this.thirdProvider.get();
          AdRequestHandler handler = (AdRequestHandler) ((Provider) this.source).get();
          // Uses a different SignalCollector constructor from cases 1, 6, 10 and 18, taking a
          // cache, context, executor and handler.
          return new SignalCollector(cache, context, executor, handler);
        }
      case 14:
        {
          Context context = (Context) this.firstProvider.get();
          Executor executor = (Executor) this.secondProvider.get();
          SignalLoader loader = (SignalLoader) this.thirdProvider.get();
          AdRequestOptions options = (AdRequestOptions) ((Provider) this.source).get();
          return new CachedSignalSource(context, executor, loader, options);
        }
      case 15:
        {
          Context context = (Context) this.firstProvider.get();
          AdEnvironment environment = ((AdEnvironmentFactory) this.secondProvider).provide();
          SignalLoader loader = (SignalLoader) this.thirdProvider.get();
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          return new ContextSignalSource(context, environment, loader, executor);
        }
      case 16:
        {
          EventAggregator aggregator = (EventAggregator) this.firstProvider.get();
          MediationManager manager = ((MediationManagerProvider) this.secondProvider).manager;
          EventEmitter emitter = ((EventEmitterProvider) this.thirdProvider).provide();
          ComponentModule module = ((ComponentModuleProvider) this.source).module;
          // Cases 16 and 17 build the same EventForwarder type with a different argument order:
          // mediation manager before emitter here, emitter before reward manager in case 17.
          return new EventForwarder(aggregator, manager, emitter, module);
        }
      case 17:
        {
          EventAggregator aggregator = (EventAggregator) this.firstProvider.get();
          EventEmitter emitter = ((EventEmitterProvider) this.secondProvider).provide();
          RewardManager manager = ((RewardManagerProvider) this.thirdProvider).manager;
          ComponentModule module = ((ComponentModuleProvider) this.source).module;
          return new EventForwarder(aggregator, emitter, manager, module);
        }
      case 18:
        {
          TaskRunner runner = (TaskRunner) this.firstProvider.get();
          ListeningExecutor executor = (ListeningExecutor) this.secondProvider.get();
          // Read directly from the module field, so a null reporter is passed on unchecked.
          Reporter reporter = (Reporter) ((ReporterProvider) this.thirdProvider).module.reporter;
          ReportSignalSource signalSource = ((ReportSignalSourceProvider) this.source).get();
          return new SignalCollector(runner, executor, reporter, signalSource);
        }
      case 19:
        {
          Context context = (Context) this.firstProvider.get();
          Renderer renderer = (Renderer) ((RendererProvider) this.secondProvider).module.renderer;
          AdEvents events = ((AdEventsProvider) this.thirdProvider).provide();
          // Here source must be a BannerModule, whose bannerProvider supplies the banner view,
          // rather than a plain provider.
          BannerAdView bannerAdView = ((BannerAdViewProvider) ((BannerModule) this.source).bannerProvider).get();
          return new BannerRenderer(context, renderer, events, bannerAdView);
        }
      case 20:
        {
          ListeningExecutor executor = (ListeningExecutor) this.firstProvider.get();
          Context context = ((ContextModule) this.secondProvider).provideContext();
          AdEvents events = ((AdEventsProvider) this.thirdProvider).provide();
          ViewGroup container = ((ContainerProvider) this.source).provideContainer();
          // Cases 20 to 24 and 26 all build SignalProducer through different four-argument
          // constructors, and the argument types pick the overload.
          return new SignalProducer(executor, context, events, container);
        }
      case 21:
        {
          SignalSettings settings = (SignalSettings) this.firstProvider.get();
          AdEvents events = ((AdEventsProvider) this.secondProvider).provide();
          Context context = ((ContextModule) this.thirdProvider).provideContext();
          AppState appState = (AppState) ((Provider) this.source).get();
          return new SignalProducer(settings, events, context, appState);
        }
      case 22:
        {
          ListeningExecutor executor = (ListeningExecutor) this.firstProvider.get();
          AdRequestState requestState = (AdRequestState) this.secondProvider.get();
          SignalState signalState = (SignalState) this.thirdProvider.get();
          SignalHelper helper = (SignalHelper) ((Provider) this.source).get();
          return new SignalProducer(executor, requestState, signalState, helper);
        }
      case 23:
        {
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          AdEvents events = ((AdEventsProvider) this.secondProvider).provide();
          AdEnvironment environment = ((AdEnvironmentFactory) this.thirdProvider).provide();
          VersionDetails details = ((VersionDetailsProvider) this.source).get();
          return new SignalProducer(executor, events, environment, details);
        }
      case 24:
        {
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          AdFormatSettings formatSettings = (AdFormatSettings) this.secondProvider.get();
          AdEvents events = ((AdEventsProvider) this.thirdProvider).provide();
          String value = (String) ((Provider) this.source).get();
          return new SignalProducer(executor, formatSettings, events, value);
        }
      case 25:
        {
          ListeningExecutor executor = (ListeningExecutor) this.firstProvider.get();
          ViewGroup container = ((ContainerProvider) this.secondProvider).provideContainer();
          Context context = (Context) this.thirdProvider.get();
          // The set factory's contents go straight into the view signal source, and the container
          // comes from a typed provider method.
          Set set = ((SetFactory) this.source).get();
          return new ViewSignalSource(executor, container, context, set);
        }
      case 26:
        {
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          AdEvents events = ((AdEventsProvider) this.secondProvider).provide();
          PackageInfo info = (PackageInfo) this.thirdProvider.get();
          util.PackageDetails details = ((PackageDetailsProvider) this.source).get();
          return new SignalProducer(executor, events, info, details);
        }
      case 27:
        {
          Context context = ((AppContextProvider) this.secondProvider).provideContext();
          // Comes from a typed provider method and, unlike the identifier in case 11, is not
          // null-checked.
          String identifier = ((IdentifierProvider) this.thirdProvider).provideIdentifier();
          ListeningExecutor executor = ExecutorHolder.executor;
          Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
          return new AppSignalSource(context, identifier, executor);
        }
      case 28:
        {
          ResponseProcessor processor = (ResponseProcessor) this.firstProvider.get();
          ResponseMetrics metrics = (ResponseMetrics) this.secondProvider.get();
          AdConfiguration configuration = ((AdConfigurationFactory) this.thirdProvider).provide();
          AdResponseInfo responseInfo = ((AdResponseInfoProvider) this.source).provideResponseInfo();
          // The response info comes from the source's typed method, and the configuration comes
          // from the third provider's factory.
          return new AdResponseHandler(processor, metrics, configuration, responseInfo);
        }
      default:
        {
          // Reached by caseIndex 29 from the second constructor and by any index without a case
          // above; source must then be a ComponentModule, or the cast throws ClassCastException.
          ComponentModule module = (ComponentModule) this.source;
          // All three providers are read before the cache check, so their side effects happen on
          // every call, even when the cached coordinator is returned.
          shared.CommonService service = (shared.CommonService) this.firstProvider.get();
          SignalRequest request = ((SignalRequestProvider) this.secondProvider).get();
          SignalCache cache = (SignalCache) this.thirdProvider.get();
          // The coordinator is created once and cached on the module.
          if (module.signalCoordinator == null) {
            // Only the first call's service, request and cache are used; later calls get back that
            // same coordinator.
            module.signalCoordinator = new SignalCoordinator(service, request, cache);
          }
          SignalCoordinator coordinator = module.signalCoordinator;
          Objects.requireNonNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
          return coordinator;
        }
    }
  }
}
