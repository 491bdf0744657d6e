/*
 * Converts controller transaction-detection settings (a TransactionMatchPointConfig DTO) into
 * protobuf MatchPointConfig builders, with one public apply method per entry point type. Each
 * method either targets a given MatchPointConfig builder or takes a TransactionConfig builder and
 * passes on the sub-builder for its entry point. Both routes end in applyEntryPointWithCustom,
 * which writes the type, enabled flags, naming scheme and exclude rules through
 * applyEntryPointCommon, then adds custom match definitions through the rule applier it is handed.
 * The static ControlFlags.singlePass value is read at the start of each looping method and, when
 * true, limits every loop to its first element. The cookie, header and parameter helpers fill HTTP
 * match rules and are opened to the package through the package-private *All wrappers.
 */
package com.appdynamics.agent;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePair$Builder;
import appdynamics.pb.EPType$EntryPointType;
import appdynamics.pb.TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder;
import appdynamics.pb.TransactionMatchPointConfig$KeyValueMatch$Builder;
import appdynamics.pb.TransactionMatchPointConfig$KeyValueMatch$Type;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Builder;
import appdynamics.pb.TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder;
import appdynamics.pb.TransactionMatchPointConfig$NamingScheme$Builder;
import appdynamics.pb.PHPAgentProtobufs.TransactionConfig;

import com.fenvetra.protocol.agent.util.ControlFlags;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All members are static, and the only outside state read is ControlFlags.singlePass.
 */
public class MatchPointConfigConverter {


    /**
     * PHP web requests use the servlet rule mapper, the same one plain WEB uses, but are tagged
     * PHP_WEB.
     */
    public static void applyPhpWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig servletWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_WEB, servletWeb,
                            ServletMatchRuleMapper.INSTANCE);
    }

    /**
     * Writes into the HTTP sub-builder of the transaction config, so the changes land in tcb
     * because a protobuf sub-builder belongs to its parent builder.
     */
    public static void applyPhpWeb(TransactionConfig.Builder tcb, TransactionMatchPointConfig servletWeb) {
        applyPhpWeb(tcb.getHttpBuilder(), servletWeb);
    }

    /**
     * Node.js web uses its own rule mapper rather than the servlet one.
     */
    public static void applyNodejsWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig servletWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.NODEJS_WEB, servletWeb,
                NodeJsWebMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the nodejsWeb sub-builder of the transaction config.
     */
    public static void applyNodejsWeb(TransactionConfig.Builder tcb, TransactionMatchPointConfig servletWeb) {
        applyNodejsWeb(tcb.getNodejsWebBuilder(), servletWeb);
    }


    /**
     * Behaves exactly like applyServletWeb, with the same WEB type and the same servlet mapper.
     */
    public static void applyWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig servletWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.WEB, servletWeb,
                ServletMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the web sub-builder, just as the TransactionConfig overload of applyServletWeb does.
     */
    public static void applyWeb(TransactionConfig.Builder tcb, TransactionMatchPointConfig servletWeb) {
        applyWeb(tcb.getWebBuilder(), servletWeb);
    }

    public static void applyServletWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig servletWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.WEB, servletWeb,
                ServletMatchRuleMapper.INSTANCE);
    }

    public static void applyServletWeb(TransactionConfig.Builder tcb, TransactionMatchPointConfig servletWeb) {
        applyServletWeb(tcb.getWebBuilder(), servletWeb);
    }

    /**
     * Python web reuses the servlet mapper under the PYTHON_WEB type, and its TransactionConfig
     * overload comes after applyRubyRails.
     */
    public static void applyPythonWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig pythonWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PYTHON_WEB, pythonWeb,
                ServletMatchRuleMapper.INSTANCE);
    }

    /**
     * Ruby web reuses the servlet mapper under the RUBY_WEB type.
     */
    public static void applyRubyWeb(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig rubyWeb) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.RUBY_WEB, rubyWeb,
                ServletMatchRuleMapper.INSTANCE);
    }

    /**
     * Rails uses its own mapper, unlike RUBY_WEB.
     */
    public static void applyRubyRails(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig rubyRails) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.RUBY_RAILS, rubyRails,
                RubyRailsMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the pythonWeb sub-builder.
     */
    public static void applyPythonWeb(TransactionConfig.Builder tcb, TransactionMatchPointConfig pythonWeb) {
        applyPythonWeb(tcb.getPythonWebBuilder(), pythonWeb);
    }


    /**
     * Returns null for a null method and for any constant other than GET, PUT, POST or DELETE, so
     * callers get null rather than an exception in those cases.
     */
    private static appdynamics.pb.TransactionMatchPointConfig$HTTPMethod mapHttpMethod(HTTPMethod method) {
        if (null == method) {
            return null;
        }
        switch (method) {
            case GET:
                return appdynamics.pb.TransactionMatchPointConfig$HTTPMethod.GET;
            case PUT:
                return appdynamics.pb.TransactionMatchPointConfig$HTTPMethod.PUT;
            case POST:
                return appdynamics.pb.TransactionMatchPointConfig$HTTPMethod.POST;
            case DELETE:
                return appdynamics.pb.TransactionMatchPointConfig$HTTPMethod.DELETE;
            default:
                return null;
        }
    }


    /**
     * PHP MVC entry points are converted by the MVC mapper.
     */
    public static void applyMvc(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig mvcConfig) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_MVC,
                                  mvcConfig, PhpMvcMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the mvc sub-builder.
     */
    public static void applyMvc(TransactionConfig.Builder tcb, TransactionMatchPointConfig mvcConfig) {
        applyMvc(tcb.getMvcBuilder(), mvcConfig);
    }


    /**
     * Whatever the parameter name suggests, this fills a PHP_DRUPAL config using the Drupal
     * page-callback converter.
     */
    public static void applyCliConfig(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig cliConfig) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_DRUPAL, cliConfig, PHPDrupalMatchRuleConverter.INSTANCE);
    }

    /**
     * Targets the drupal sub-builder.
     */
    public static void applyCliConfig(TransactionConfig.Builder tcb, TransactionMatchPointConfig cliConfig) {
        applyCliConfig(tcb.getDrupalBuilder(), cliConfig);
    }

    /**
     * Fills a PHP_WORDPRESS config with the WordPress mapper.
     */
    public static void applyWebServiceConfig(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb,
                                             TransactionMatchPointConfig wordpressConfig) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_WORDPRESS, wordpressConfig,
                PhpWordpressMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the wordpress sub-builder.
     */
    public static void applyWebServiceConfig(TransactionConfig.Builder tcb,
                                             TransactionMatchPointConfig wordpressConfig) {
        applyWebServiceConfig(tcb.getWordpressBuilder(), wordpressConfig);
    }

    /**
     * Handles PHP command-line scripts, which PHPCLIMatchRuleConverter matches on script name.
     */
    public static void applyCli(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig cliConfig) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_CLI, cliConfig, PHPCLIMatchRuleConverter.INSTANCE);
    }

    public static void applyCli(TransactionConfig.Builder tcb, TransactionMatchPointConfig cliConfig) {
        applyCli(tcb.getCliBuilder(), cliConfig);
    }

    /**
     * PHP web services use their own mapper under the PHP_WEB_SERVICE type.
     */
    public static void applyWebService(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb, TransactionMatchPointConfig webservice) {
        applyEntryPointWithCustom(mpcb, EPType$EntryPointType.PHP_WEB_SERVICE, webservice,
                PhpWebServiceMatchRuleMapper.INSTANCE);
    }

    /**
     * Targets the webservice sub-builder.
     */
    public static void applyWebService(TransactionConfig.Builder tcb, TransactionMatchPointConfig webservice) {
        applyWebService(tcb.getWebserviceBuilder(), webservice);
    }

    /**
     * Writes everything except the custom definitions. The entry point type is set first, so even
     * a config without a discovery block records what kind it is. A missing discovery block marks
     * the whole match point disabled and skips the naming scheme and excludes. Otherwise the
     * naming scheme type and properties are copied, both enabled flags are set, and each exclude
     * rule goes through the converter, which can drop disabled ones.
     */
    private static void applyEntryPointCommon(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb,
                                              EPType$EntryPointType entryPointType,
                                              TransactionMatchPointConfig tmpc,
                                              MatchPointConfigApplier converter) {
        // shared flag: when set, the loops below stop after their first element
        boolean singlePass = ControlFlags.singlePass;
        mpcb.setEntryPointType(entryPointType);

        MatchPointDiscoveryConfig mpdc = tmpc.getDiscoveryConfig();
        if (null == mpdc) {
            mpcb.setEnabled(false);
            return;
        }
        DiscoveryNamingConfig dnc = mpdc.getNamingConfig();

        TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder dcb = mpcb.getDiscoveryConfigBuilder();
        TransactionMatchPointConfig$NamingScheme$Builder nsb = dcb.getNamingSchemeBuilder();
        nsb.setType(dnc.getNamingSchemeType());
        // Properties are appended to the repeated field, so running this twice on one builder
        // duplicates them.
        for (NameValuePair property : dnc.getProperties()) {
            nsb.addProperties(NameValuePairConverter.toNameValuePair(property));
            if (singlePass) {
                break;
            }
        }
        // The discovery flag comes from the discovery block and the match point flag from the
        // outer config, so the two are independent and can differ.
        dcb.setEnabled(mpdc.isEnabled());
        mpcb.setEnabled(tmpc.isEnabled());
        ExcludeRule[] excludes = mpdc.getExcludes();
        // A null exclude array ends the method here, after the enabled flags and naming scheme
        // have already been written.
        if (null == excludes) {
            return;
        }
        for (ExcludeRule rule : excludes) {
            converter.applyExcludeRule(dcb, rule);
            if (singlePass) {
                break;
            }
        }
    }


    /**
     * Entry point for every public apply method. Custom definitions are added even when
     * applyEntryPointCommon returned early for a missing discovery block, so a match point marked
     * disabled can still carry them.
     */
    private static void applyEntryPointWithCustom(TransactionMatchPointConfig$MatchPointConfig$Builder mpcb,
                                                  EPType$EntryPointType entryPointType,
                                                  TransactionMatchPointConfig tmpc,
                                                  MatchPointConfigApplier mpca) {
        boolean singlePass = ControlFlags.singlePass;
            applyEntryPointCommon(mpcb, entryPointType, tmpc, mpca);

        List<CustomMatchPointDefinition> customMpd = tmpc.getCustomMatchPointDefinitionsAsArrayList();
        // A null list means there are no custom definitions, and an empty list simply skips the
        // loop.
        if (null == customMpd) {
            return;
        }
        for (CustomMatchPointDefinition cmpd : customMpd) {
            // The applier decides for each definition whether to add it, for example
            // MatchPointRuleConverter drops disabled rules and those without a BT name.
            mpca.applyMatchPointDefinition(mpcb, cmpd);
            if (singlePass) {
                break;
            }
        }
    }


    /**
     * Builds one protobuf pair per map entry, in the map's iteration order, and a null map yields
     * an empty list rather than null. For example {a=1, b=2} becomes two pairs, or only the first
     * pair iterated when singlePass is set.
     */
    public static List<Common$NameValuePair> toProtoNameValuePairs(Map<String, String> javaMap) {
        boolean singlePass = ControlFlags.singlePass;
        List<Common$NameValuePair> result = new ArrayList<Common$NameValuePair>();
        if (javaMap == null) {
            return result;
        }

        for (Map.Entry<String, String> entry : javaMap.entrySet()) {
            Common$NameValuePair$Builder b = Common$NameValuePair.newBuilder();
            b.setName(entry.getKey());
            b.setValue(entry.getValue());
            result.add(b.build());
            if (singlePass) {
                break;
            }
        }
        return result;
    }


    /**
     * Adds at most one cookie condition. Nothing is added for a null cookie, a null name, or a
     * value comparison whose value is null. Each builder is created only after these checks, so no
     * half-filled entry is left. CHECK_FOR_EXISTENCE writes only the key, and any other match type
     * is written as COMPARE_VALUE with both key and value.
     */
    private static void addCookieMatch(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder hmrb,
                                       CookieMatchData cookie) {
        if (null == cookie) {
            return;
        }
        StringMatch name = cookie.getName();
        if (null == name) {
            return;
        }
        if (cookie.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE) {
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addCookiesBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
        } else {
            StringMatch value = cookie.getValue();
            if (null == value) {
                return;
            }
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addCookiesBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.COMPARE_VALUE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
            b.setValue(StringMatchConditionConverter.toCondition(value));
        }
    }


    /**
     * The array itself must not be null, because the for-each would throw NullPointerException,
     * while null elements are skipped inside addCookieMatch.
     */
    private static void addCookieMatches(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                         CookieMatchData[] cookieMatchRules) {
        boolean singlePass = ControlFlags.singlePass;
        for (CookieMatchData cmd : cookieMatchRules) {
            addCookieMatch(builder, cmd);
            if (singlePass) {
                break;
            }
        }
    }

    /**
     * Follows the same rules as addCookieMatch but writes to the headers list of the HTTP rule.
     */
    private static void addHeaderMatch(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder hmrb,
                                       HTTPParameterMatchData header) {
        if (null == header) {
            return;
        }
        StringMatch name = header.getName();
        if (null == name) {
            return;
        }
        if (header.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE) {
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addHeadersBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
        } else {
            StringMatch value = header.getValue();
            if (null == value) {
                return;
            }
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addHeadersBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.COMPARE_VALUE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
            b.setValue(StringMatchConditionConverter.toCondition(value));
        }
    }


    /**
     * The header array must be non-null, and null entries in it are ignored.
     */
    private static void addHeaderMatches(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                         HTTPParameterMatchData[] headerMatchRules) {
        boolean singlePass = ControlFlags.singlePass;
        for (HTTPParameterMatchData hmd : headerMatchRules) {
            addHeaderMatch(builder, hmd);
            if (singlePass) {
                break;
            }
        }
    }

    /**
     * Follows the same rules as addCookieMatch but writes to the params list of the HTTP rule.
     */
    private static void addParamMatch(
            TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder hmrb, HTTPParameterMatchData param) {
        if (null == param) {
            return;
        }
        StringMatch name = param.getName();
        if (null == name) {
            return;
        }
        if (param.getMatchType() == ParameterMatchType.CHECK_FOR_EXISTENCE) {
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addParamsBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.CHECK_FOR_EXISTENCE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
        } else {
            StringMatch value = param.getValue();
            if (null == value) {
                return;
            }
            TransactionMatchPointConfig$KeyValueMatch$Builder b = hmrb.addParamsBuilder();
            b.setType(TransactionMatchPointConfig$KeyValueMatch$Type.COMPARE_VALUE);
            b.setKey(StringMatchConditionConverter.toCondition(name));
            b.setValue(StringMatchConditionConverter.toCondition(value));
        }
    }


    /**
     * The parameter array must be non-null, and null entries in it are ignored.
     */
    private static void addParamMatches(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                        HTTPParameterMatchData[] paramMatchRules) {
        boolean singlePass = ControlFlags.singlePass;
        for (HTTPParameterMatchData pmd : paramMatchRules) {
            addParamMatch(builder, pmd);
            if (singlePass) {
                break;
            }
        }
    }

    /**
     * Maps the DTO entry point type to the protobuf enum constant of the same name. Any constant
     * not listed returns null, and a null type throws NullPointerException from the switch.
     */
    public static EPType$EntryPointType toProtoEntryPointType(TransactionEntryPointType type) {
        switch (type) {
            case NODEJS_WEB:
                return EPType$EntryPointType.NODEJS_WEB;
            case PHP_CLI:
                return EPType$EntryPointType.PHP_CLI;
            case PHP_DRUPAL:
                return EPType$EntryPointType.PHP_DRUPAL;
            case PHP_MVC:
                return EPType$EntryPointType.PHP_MVC;
            case PHP_WEB:
                return EPType$EntryPointType.PHP_WEB;
            case PHP_WEB_SERVICE:
                return EPType$EntryPointType.PHP_WEB_SERVICE;
            case PHP_WORDPRESS:
                return EPType$EntryPointType.PHP_WORDPRESS;
            case WEB:
                return EPType$EntryPointType.WEB;
            case PYTHON_WEB:
                return EPType$EntryPointType.PYTHON_WEB;
            case RUBY_RAILS:
                return EPType$EntryPointType.RUBY_RAILS;
            case RUBY_WEB:
                return EPType$EntryPointType.RUBY_WEB;
            default:
                return null;

        }

    }

    /**
     * Gives the package access to mapHttpMethod, including its null results.
     */
    static appdynamics.pb.TransactionMatchPointConfig$HTTPMethod convertHttpMethod(HTTPMethod method) {
        return mapHttpMethod(method);
    }

    /**
     * This wrapper and the two below expose the private loops to the package, keeping the
     * singlePass limit and the requirement of a non-null array.
     */
    static void addParamMatchesAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                   HTTPParameterMatchData[] paramMatchRules) {
        addParamMatches(builder, paramMatchRules);
    }

    static void addHeaderMatchesAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                   HTTPParameterMatchData[] headerMatchRules) {
        addHeaderMatches(builder, headerMatchRules);
    }

    /**
     * Takes cookie match rules, even though the parameter is named for headers.
     */
    static void addCookieMatchesAll(TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$Builder builder,
                                   CookieMatchData[] headerMatchRules) {
        addCookieMatches(builder, headerMatchRules);
    }


}
