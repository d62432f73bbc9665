/*
 * Holds build-time settings for a Kubernetes client, read from configuration by key: credentials,
 * certificate and key material, server address, namespace, timeouts, retry and reconnect limits,
 * proxy settings, certificate trust, the generateRbac flag and a nested dev-services group. The
 * constructor that takes a ConfigMappingContext fills the fields in one pass. It builds each key
 * on the context's shared name builder and reports failures to the context instead of throwing.
 * After construction the object is only read through its accessors, which equals also uses. The
 * static getNames and getDefaults tables list the accepted kebab-case keys and their string
 * defaults, relative to the mapping root.
 */
package io.quarkus.kubernetes.client.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Function;

/**
 * Implements both the mapping marker interface and the config interface, so an instance can be
 * used wherever KubernetesClientBuildConfig is expected; fields are assigned only in the context
 * constructor and never changed afterwards.
 */
public class KubernetesClientBuildConfig$$CMImpl implements ConfigMappingObject, KubernetesClientBuildConfig {
    /**
     * Primitive, so after a failed read or the no-arg constructor it stays false rather than null;
     * unlike most fields it has a default, true, in getDefaults.
     */
    private boolean generateRbac;
    private Optional<String> username;
    private Optional<String> password;
    private Optional<String> token;
    private Optional<String> caCertFile;
    private Optional<String> caCertData;
    private Optional<String> clientCertFile;
    private Optional<String> clientCertData;
    private Optional<String> clientKeyFile;
    private Optional<String> clientKeyData;
    private Optional<String> clientKeyPassphrase;
    private Optional<String> clientKeyAlgo;
    private Optional<String> apiServerUrl;
    private Optional<String> masterUrl;
    private Optional<String> namespace;
    /**
     * An unset key gives Optional.empty(); the null second argument in the constructor's read
     * names no custom converter class.
     */
    private Optional<Duration> connectionTimeout;
    private Optional<Duration> requestTimeout;
    private Optional<Duration> watchReconnectInterval;
    /**
     * OptionalInt rather than Optional<Integer>, so an absent limit is OptionalInt.empty() and a
     * present one is a primitive int.
     */
    private OptionalInt watchReconnectLimit;
    private Optional<Duration> requestRetryBackoffInterval;
    private OptionalInt requestRetryBackoffLimit;
    private Optional<String> httpProxy;
    private Optional<String> httpsProxy;
    private Optional<String> proxyUsername;
    private Optional<String> proxyPassword;
    /**
     * The whole list is optional: an unset key gives Optional.empty(), not an empty list.
     */
    private Optional<List<String>> noProxy;
    private Optional<Boolean> trustCerts;
    /**
     * Nested group whose own keys sit under the devservices. path listed in getNames; it is built
     * as an object by the context, not converted from one value.
     */
    private KubernetesDevServicesBuildTimeConfig devservices;

    /**
     * Leaves every reference field null and generateRbac false; only the context constructor gives
     * the accessors real values.
     */
    public KubernetesClientBuildConfig$$CMImpl() {
    }

    /**
     * The shared StringBuilder holds the current key prefix; len saves its length so that each
     * property name can be appended, read and then cut off again, handing the builder back
     * unchanged.
     */
    public KubernetesClientBuildConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder sb = context.getNameBuilder();
        int len = sb.length();
        // Kebab case turns the names passed to propertyName into dashed keys, e.g. caCertFile
        // becomes ca-cert-file, matching getNames; it is applied before propertyName() is fetched
        // on the next lines.
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        // With bean-style getters off, no get or is prefix is stripped from the names given to
        // propertyName.
        context.applyBeanStyleGetters(false);
        final Function<String, String> propertyName = context.propertyName();
        // A dot is added only when there is a prefix: with an empty builder the key is plain
        // username, with prefix p it is p.username.
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("username"));
        // The creator gets the full key as a new String, so resetting the builder right after does
        // not change the key it reads.
        final ConfigMappingContext.ObjectCreator<Optional<String>> usernameCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // optionalValue yields Optional.empty() for a missing key; a value that cannot be
            // converted makes get() throw here.
            this.username = usernameCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            // Problems are collected on the context rather than thrown, so one bad key does not
            // stop the later keys from being read; the field keeps its Java default, null here.
            context.reportProblem(e);
        }
        // Cutting back to the saved prefix before the next key keeps keys from piling up, e.g.
        // p.username.password.
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("password"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> passwordCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.password = passwordCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("token"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> tokenCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.token = tokenCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("caCertFile"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> caCertFileCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.caCertFile = caCertFileCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("caCertData"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> caCertDataCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.caCertData = caCertDataCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientCertFile"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientCertFileCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientCertFile = clientCertFileCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientCertData"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientCertDataCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientCertData = clientCertDataCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientKeyFile"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientKeyFileCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientKeyFile = clientKeyFileCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientKeyData"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientKeyDataCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientKeyData = clientKeyDataCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientKeyPassphrase"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientKeyPassphraseCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientKeyPassphrase = clientKeyPassphraseCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("clientKeyAlgo"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> clientKeyAlgoCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.clientKeyAlgo = clientKeyAlgoCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        // Read on its own; nothing in this class chooses between apiServerUrl and masterUrl or
        // checks whether both are set.
        sb.append(propertyName.apply("apiServerUrl"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> apiServerUrlCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.apiServerUrl = apiServerUrlCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("masterUrl"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> masterUrlCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.masterUrl = masterUrlCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("namespace"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> namespaceCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.namespace = namespaceCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("connectionTimeout"));
        final ConfigMappingContext.ObjectCreator<Optional<Duration>> connectionTimeoutCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // A value that cannot be converted to a Duration makes get() throw, is reported
            // through the catch below, and leaves the field null.
            this.connectionTimeout = connectionTimeoutCreator.optionalValue(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("requestTimeout"));
        final ConfigMappingContext.ObjectCreator<Optional<Duration>> requestTimeoutCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.requestTimeout = requestTimeoutCreator.optionalValue(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("watchReconnectInterval"));
        final ConfigMappingContext.ObjectCreator<Optional<Duration>> watchReconnectIntervalCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.watchReconnectInterval = watchReconnectIntervalCreator.optionalValue(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("watchReconnectLimit"));
        final ConfigMappingContext.ObjectCreator<OptionalInt> watchReconnectLimitCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // OptionalInt already carries absence, so it is read with value rather than
            // optionalValue; it is empty when the key is unset.
            this.watchReconnectLimit = watchReconnectLimitCreator.value(OptionalInt.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("requestRetryBackoffInterval"));
        final ConfigMappingContext.ObjectCreator<Optional<Duration>> requestRetryBackoffIntervalCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.requestRetryBackoffInterval = requestRetryBackoffIntervalCreator.optionalValue(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("requestRetryBackoffLimit"));
        final ConfigMappingContext.ObjectCreator<OptionalInt> requestRetryBackoffLimitCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // Same OptionalInt read as watchReconnectLimit; no range on the integer is checked
            // here.
            this.requestRetryBackoffLimit = requestRetryBackoffLimitCreator.value(OptionalInt.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("httpProxy"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> httpProxyCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.httpProxy = httpProxyCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("httpsProxy"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> httpsProxyCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.httpsProxy = httpsProxyCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("proxyUsername"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> proxyUsernameCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.proxyUsername = proxyUsernameCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("proxyPassword"));
        final ConfigMappingContext.ObjectCreator<Optional<String>> proxyPasswordCreator = context.new ObjectCreator<>(sb.toString());
        try {
            this.proxyPassword = proxyPasswordCreator.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("noProxy"));
        final ConfigMappingContext.ObjectCreator<Optional<List<String>>> noProxyCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // optionalValues reads the key as a List of String elements; the double cast is needed
            // because List.class cannot be written directly as Class<List<String>>.
            this.noProxy = noProxyCreator.optionalValues(String.class, null, (Class<List<String>>) (Class<?>) List.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("trustCerts"));
        final ConfigMappingContext.ObjectCreator<Optional<Boolean>> trustCertsCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // Boxed Boolean inside an Optional, so an unset key means empty rather than false.
            this.trustCerts = trustCertsCreator.optionalValue(Boolean.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        // Read after trustCerts even though it is declared first; each key gets its own creator
        // and the builder is reset between keys, so the order of reads does not change the values.
        sb.append(propertyName.apply("generateRbac"));
        final ConfigMappingContext.ObjectCreator<Boolean> generateRbacCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // value, not optionalValue, so a key is required; when unset, the true from
            // getDefaults supplies it if those defaults are in effect. A null result would throw
            // NullPointerException on unboxing, which the catch below reports.
            this.generateRbac = generateRbacCreator.value(Boolean.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(len);
        if (sb.length() != 0) sb.append('.');
        sb.append(propertyName.apply("devservices"));
        final ConfigMappingContext.ObjectCreator<KubernetesDevServicesBuildTimeConfig> devservicesCreator = context.new ObjectCreator<>(sb.toString());
        try {
            // group builds the nested object under the devservices prefix now held in the builder,
            // so its keys resolve as devservices.enabled and so on.
            this.devservices = devservicesCreator.group(KubernetesDevServicesBuildTimeConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // The final reset hands the builder back to the caller with exactly its original contents.
        sb.setLength(len);
    }

    /**
     * Accessors return the stored objects; none of them reads configuration again.
     */
    public Optional<String> username() {
        return username;
    }

    public Optional<String> password() {
        return password;
    }

    public Optional<String> token() {
        return token;
    }

    public Optional<String> caCertFile() {
        return caCertFile;
    }

    public Optional<String> caCertData() {
        return caCertData;
    }

    public Optional<String> clientCertFile() {
        return clientCertFile;
    }

    public Optional<String> clientCertData() {
        return clientCertData;
    }

    public Optional<String> clientKeyFile() {
        return clientKeyFile;
    }

    public Optional<String> clientKeyData() {
        return clientKeyData;
    }

    public Optional<String> clientKeyPassphrase() {
        return clientKeyPassphrase;
    }

    public Optional<String> clientKeyAlgo() {
        return clientKeyAlgo;
    }

    public Optional<String> apiServerUrl() {
        return apiServerUrl;
    }

    public Optional<String> masterUrl() {
        return masterUrl;
    }

    public Optional<String> namespace() {
        return namespace;
    }

    public Optional<Duration> connectionTimeout() {
        return connectionTimeout;
    }

    public Optional<Duration> requestTimeout() {
        return requestTimeout;
    }

    public Optional<Duration> watchReconnectInterval() {
        return watchReconnectInterval;
    }

    /**
     * Empty when no limit was configured; callers must check isPresent before getAsInt, which
     * throws on an empty value.
     */
    public OptionalInt watchReconnectLimit() {
        return watchReconnectLimit;
    }

    public Optional<Duration> requestRetryBackoffInterval() {
        return requestRetryBackoffInterval;
    }

    public OptionalInt requestRetryBackoffLimit() {
        return requestRetryBackoffLimit;
    }

    public Optional<String> httpProxy() {
        return httpProxy;
    }

    public Optional<String> httpsProxy() {
        return httpsProxy;
    }

    public Optional<String> proxyUsername() {
        return proxyUsername;
    }

    public Optional<String> proxyPassword() {
        return proxyPassword;
    }

    /**
     * An empty Optional means the key was not set; otherwise it holds the list built in the
     * constructor.
     */
    public Optional<List<String>> noProxy() {
        return noProxy;
    }

    public Optional<Boolean> trustCerts() {
        return trustCerts;
    }

    /**
     * false here may come from configuration or from a read that failed or never ran.
     */
    public boolean generateRbac() {
        return generateRbac;
    }

    /**
     * Null after the no-arg constructor or when building the group failed in the context
     * constructor.
     */
    public KubernetesDevServicesBuildTimeConfig devservices() {
        return devservices;
    }

    /**
     * Compares field by field through the accessors; getClass must match exactly, so an instance
     * of a subclass never equals one of this class.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        KubernetesClientBuildConfig$$CMImpl that = (KubernetesClientBuildConfig$$CMImpl) other;
        // Objects.equals copes with null fields left by failed reads; generateRbac is boxed to
        // Boolean for the same call.
        return Objects.equals(this.username(), that.username())
            && Objects.equals(this.password(), that.password())
            && Objects.equals(this.token(), that.token())
            && Objects.equals(this.caCertFile(), that.caCertFile())
            && Objects.equals(this.caCertData(), that.caCertData())
            && Objects.equals(this.clientCertFile(), that.clientCertFile())
            && Objects.equals(this.clientCertData(), that.clientCertData())
            && Objects.equals(this.clientKeyFile(), that.clientKeyFile())
            && Objects.equals(this.clientKeyData(), that.clientKeyData())
            && Objects.equals(this.clientKeyPassphrase(), that.clientKeyPassphrase())
            && Objects.equals(this.clientKeyAlgo(), that.clientKeyAlgo())
            && Objects.equals(this.apiServerUrl(), that.apiServerUrl())
            && Objects.equals(this.masterUrl(), that.masterUrl())
            && Objects.equals(this.namespace(), that.namespace())
            && Objects.equals(this.connectionTimeout(), that.connectionTimeout())
            && Objects.equals(this.requestTimeout(), that.requestTimeout())
            && Objects.equals(this.watchReconnectInterval(), that.watchReconnectInterval())
            && Objects.equals(this.watchReconnectLimit(), that.watchReconnectLimit())
            && Objects.equals(this.requestRetryBackoffInterval(), that.requestRetryBackoffInterval())
            && Objects.equals(this.requestRetryBackoffLimit(), that.requestRetryBackoffLimit())
            && Objects.equals(this.httpProxy(), that.httpProxy())
            && Objects.equals(this.httpsProxy(), that.httpsProxy())
            && Objects.equals(this.proxyUsername(), that.proxyUsername())
            && Objects.equals(this.proxyPassword(), that.proxyPassword())
            && Objects.equals(this.noProxy(), that.noProxy())
            && Objects.equals(this.trustCerts(), that.trustCerts())
            && Objects.equals(this.generateRbac(), that.generateRbac())
            && Objects.equals(this.devservices(), that.devservices());
    }

    /**
     * Hashes the same 28 fields that equals compares, so equal objects get equal hashes; the field
     * order differs from equals, which changes the number but not that rule.
     */
    public int hashCode() {
        return Objects.hash(proxyUsername, caCertData, generateRbac, requestRetryBackoffInterval, password, watchReconnectInterval, apiServerUrl, noProxy, clientCertData, clientKeyFile, caCertFile, connectionTimeout, requestTimeout, httpProxy, proxyPassword, requestRetryBackoffLimit, watchReconnectLimit, clientKeyAlgo, token, clientCertFile, clientKeyData, masterUrl, httpsProxy, namespace, devservices, clientKeyPassphrase, username, trustCerts);
    }

    /**
     * Builds two maps keyed by fully qualified interface names: the nested group's keys under its
     * path devservices, and every key of the root mapping under the empty path.
     */
    public static Map<String, Map<String, Set<String>>> getNames() {
        Map<String, Map<String, Set<String>>> names = new HashMap<>();
        Map<String, Set<String>> groupMap = new HashMap<>();
        Set<String> set = new HashSet<>();
        // Group keys carry their devservices. path already; the same seven keys appear again in
        // the root set below.
        set.add("devservices.enabled");
        set.add("devservices.service-name");
        set.add("devservices.api-version");
        set.add("devservices.flavor");
        // The .* ending stands for any map key under container-env, so a key such as
        // devservices.container-env.X is accepted.
        set.add("devservices.container-env.*");
        set.add("devservices.override-kubeconfig");
        set.add("devservices.shared");
        groupMap.put("devservices", set);
        names.put("io.quarkus.kubernetes.client.runtime.KubernetesDevServicesBuildTimeConfig", groupMap);
        Map<String, Set<String>> rootMap = new HashMap<>();
        Set<String> rootNames = new HashSet<>();
        rootNames.add("username");
        rootNames.add("password");
        rootNames.add("token");
        rootNames.add("ca-cert-file");
        rootNames.add("ca-cert-data");
        rootNames.add("client-cert-file");
        rootNames.add("client-cert-data");
        rootNames.add("client-key-file");
        rootNames.add("client-key-data");
        rootNames.add("client-key-passphrase");
        rootNames.add("client-key-algo");
        rootNames.add("api-server-url");
        rootNames.add("master-url");
        rootNames.add("namespace");
        rootNames.add("connection-timeout");
        rootNames.add("request-timeout");
        rootNames.add("watch-reconnect-interval");
        rootNames.add("watch-reconnect-limit");
        rootNames.add("request-retry-backoff-interval");
        rootNames.add("request-retry-backoff-limit");
        rootNames.add("http-proxy");
        rootNames.add("https-proxy");
        rootNames.add("proxy-username");
        rootNames.add("proxy-password");
        // no-proxy[*] covers indexed entries such as no-proxy[0], while plain no-proxy covers a
        // single comma-separated value; both feed the noProxy list.
        rootNames.add("no-proxy[*]");
        rootNames.add("no-proxy");
        rootNames.add("trust-certs");
        rootNames.add("generate-rbac");
        rootNames.add("devservices.enabled");
        rootNames.add("devservices.service-name");
        rootNames.add("devservices.api-version");
        rootNames.add("devservices.flavor");
        rootNames.add("devservices.container-env.*");
        rootNames.add("devservices.shared");
        rootNames.add("devservices.override-kubeconfig");
        // The empty-string key marks the root of this mapping, which has no sub-path.
        rootMap.put("", rootNames);
        names.put("io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig", rootMap);
        return names;
    }

    /**
     * Default values as strings, keyed like getNames and converted to the field types only when
     * read. Keys missing here, such as username or namespace, have no default and read as empty
     * Optionals.
     */
    public static Map<String, String> getDefaults() {
        Map<String, String> defaults = new HashMap<>();
        // Makes generateRbac true when unset, so the required read in the constructor finds a
        // value.
        defaults.put("generate-rbac", "true");
        defaults.put("devservices.enabled", "true");
        defaults.put("devservices.service-name", "kubernetes");
        // The devservices defaults apply to the nested group's keys; api-version and container-env
        // have none here.
        defaults.put("devservices.flavor", "api-only");
        defaults.put("devservices.shared", "true");
        defaults.put("devservices.override-kubeconfig", "false");
        return defaults;
    }
}
