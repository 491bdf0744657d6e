/*
 * Reads an XML configuration file once at construction and again whenever log4j's FileWatchdog
 * reports a change. Each pass reloads agent-wide globals and scrubbers into AgentConfigManager,
 * hands per-script elements to registered ConfigHandlers, and collects per-name settings. The
 * first pass only seeds the stored settings and sets the initialized flag. Later passes compare
 * collected values with the stored ones, blank keys that disappeared and notify
 * ServicePropertyListeners of changed ones. As a RequestHandler it also sends a timestamp to the
 * controller and applies the returned name/value pairs through applyValues, which reaches the same
 * settings, listeners and binder.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.config.AgentConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigBinder;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.protocol.agent.util.MapSanitizer;
import com.fenvetra.ee.agent.util.scrub.ScrubUtil;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.NodeProperties;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.FileWatchdog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Watches the configuration file for changes.
 * <p/>
 * On change (and on construction), the config file is read and the registered {@link ConfigHandler config handlers} are notified.
 * The collected settings are then stored and, once initialized, pushed to the registered {@link ServicePropertyListener}s. Property
 * updates received from the controller are applied to the same listeners.
 */
public class ConfigFileWatcher
	extends FileWatchdog
	implements RequestHandler
{

	/**
	 * Assigned as the last step of the static block, after every STRINGS entry has been filled.
	 */
	static Logger LOG;

  /**
   * Maps a name to its listeners, one per property key; a second addListener call for the same
   * name and key replaces the earlier listener.
   */
  private final BoundedMap<String, Map<String, ServicePropertyListener>> listeners =
      new BoundedMap<String, Map<String, ServicePropertyListener>>();
  /**
   * Maps a script name to the handler that receives that script's element in notifyHandler.
   */
  private final BoundedMap<String, ConfigHandler> handlers = new BoundedMap<String, ConfigHandler>();
  /**
   * Last known values per name; seeded by collectNames on the first pass, then changed in place by
   * notifyListeners, notifyIfNew and removeStale, so it is the baseline for every later
   * comparison.
   */
  private final BoundedMap<String, Map<String, String>> settings =
      new BoundedMap<String, Map<String, String>>();
  /**
   * Keyed by each override element's STRINGS[4] attribute and holding that element's attributes;
   * maps are merged across passes, never cleared. applyValues looks entries up by property key.
   */
  private final BoundedMap<String, Map<String, String>> overrides =
      new BoundedMap<String, Map<String, String>>();
  /**
   * Maps property keys to names; addListener records entries and applyValues resolves incoming
   * keys through it.
   */
  XmlConfigRegistry registry;
  /**
   * Read from ENABLED_KEY in the globals, defaulting to false. When true, controller values are
   * ignored and file changes after initialization are applied; when false, later file changes are
   * skipped.
   */
  private boolean enabled;
  /**
   * Stays false during the superclass constructor, so the doOnChange call made from there returns
   * before any field of this class is usable.
   */
  private boolean ready = false;
  /**
   * Set by the first completed updateSettings; switches later passes from seeding settings to
   * diffing and notifying.
   */
  private boolean initialized = false;
  /**
   * Timestamp sent to the controller by handleRequest; taken from each response and reset to 0
   * when a file change finds the agent disabled.
   */
  private long lastTimestamp = 0L;
  private ConfigBinder binder = new ConfigBinder();
  /**
   * Unmodifiable snapshot of the last applied controller values; null until applyValues first gets
   * past its enabled check.
   */
  private Map<String, String> currentValues;

  /**
   * Creates a config file watcher for the given {@code configFileName}.
   * 
   * @param configFileName
   *          The name of the config file.
   */
  public ConfigFileWatcher(String configFileName, XmlConfigRegistry reg)
  {
    super(configFileName);
    // The thread name comes from the STRINGS table.
    setName(STRINGS[29]);
    this.registry = reg;
    // Set only after registry is assigned, so the explicit doOnChange below is the first pass that
    // does real work.
    this.ready = true;
    doOnChange();
  }

  private Document readDocument() throws IOException, SAXException, ParserConfigurationException, XmlParseException
  {
    // For a .NET agent the document comes from ConfigFileUtil's content, not from the watched file
    // path.
    if (AppAgentContext.getInstance().isDotNetAppAgent())
    {
      Document doc = XmlElementUtil.parseDocument(new ConfigFileUtil(null).unsupportedRead());
      return doc;
    }
    return XmlElementUtil.parseDocument(new File(filename));
  }

  /**
   * The method called when the file has changed.
   */
  @SuppressWarnings("unchecked")
protected void doOnChange()
  {
    // FileWatchdog's constructor already checks the file, which can call this method before this
    // class's fields are initialized.
    if (!ready)
    {
      return;
    }
    if (LOG.isDebugEnabled())
    {
      LOG.debug(STRINGS[17] + TimeUtil.formatTimestamp(Clock.currentTimeMillis()) + "");
    }
    try
    {
      Document doc = readDocument();

      Element root = doc.getDocumentElement();
      if (LOG.isTraceEnabled())
      {
        LOG.trace(STRINGS[23] + XmlWriter.toXmlString(root));
      }
      // enabled changes only when the globals element exists; without it, the value from the
      // previous pass is kept.
      Element globals = XmlElementUtil.getChildElement(root, STRINGS[7]);
      if (globals != null)
      {
        Map values = XmlElementUtil.childValues(globals, STRINGS[12]);
        AgentConfigManager.getInstance().reload(values);
        enabled = AgentConfigManager.getInstance().getBoolean(ENABLED_KEY, false);
        LOG.info(STRINGS[19] + enabled);
      }
      // A bad scrubber definition only logs a warning; the scrubbers already set stay in place and
      // handlers and settings are still processed.
      try
      {
        Set scrubbers = ScrubUtil.extract(root);
        AgentConfigManager.getInstance().setScrubbers(scrubbers);
        LOG.info(STRINGS[22] + scrubbers.size()
            + STRINGS[18]);

      }
      catch (IllegalArgumentException e)
      {
        LOG.warn(STRINGS[20], e);
      }
      // Handlers receive their elements before settings are diffed and listeners are notified.
      notifyHandlers(doc);
      updateSettings(doc);
    }
    catch (Throwable e)
    {
      // Catching Throwable keeps the watchdog running after a parse or handler failure, though
      // state updated before the failure stays changed.
      LOG.warn(STRINGS[21], e);
    }

  }

  /**
   * Merges each STRINGS[12] child's attributes into overrides under its STRINGS[4] attribute.
   * Existing maps are extended, not replaced, so attributes from earlier passes survive. Returns
   * those children's values, the same childValues call doOnChange uses for the globals.
   */
  @SuppressWarnings("unchecked")
private Map<String, String> collectOverrides(Element globals)
  {

    List<Element> overrideElements = XmlElementUtil.getChildElements(globals, STRINGS[12]);
    for (Element overrideElement : overrideElements)
    {
      String overriddenName = overrideElement.getAttribute(STRINGS[4]);
      Map<String, String> attribs = XmlElementUtil.getAttributes(overrideElement);
      Map<String, String> existing = (Map<String, String>) overrides.get(overriddenName);
      if (existing == null)
      {
        overrides.put(overriddenName, attribs);
      } else
      {
        existing.putAll(attribs);
      }
    }

    return XmlElementUtil.childValues(globals, STRINGS[12]);
  }

  /**
   * Returns this pass's values per name. Script elements count only when their STRINGS[0]
   * attribute is "true" (Boolean.valueOf gives false for null or any other text). Top-level
   * STRINGS[8] elements are keyed by their STRINGS[1] attribute and skipped when it is blank.
   */
  @SuppressWarnings("unchecked")
Map<String, Map<String, String>> collectNames(Document doc)
  {

    Map<String, Map<String, String>> modifiedNames = new HashMap<String, Map<String, String>>();
    Element scriptsElement = XmlElementUtil.getChildElement(doc.getDocumentElement(), STRINGS[2]);

    List<Element> scripts = XmlElementUtil.getChildElements(scriptsElement, STRINGS[1]);
    for (Element scriptElement : scripts)
    {
      String scriptName = (String) XmlElementUtil.getAttributes(scriptElement).get(STRINGS[4]);

      if (Boolean.valueOf((String) XmlElementUtil.getAttributes(scriptElement).get(STRINGS[0])))
      {
        Element globals = XmlElementUtil.getChildElement(scriptElement, STRINGS[7]);
        if (globals != null)
        {
          Map<String, String> scriptOverrides = collectOverrides(globals);

          if (!scriptOverrides.isEmpty())
          {

        	// A script's stored settings are seeded only when absent; an existing entry is left
        	// for notifyListeners to diff.
        	if (settings.get(scriptName) == null){
            Map<String, String> newScriptOverrides = new HashMap<String, String>();
            newScriptOverrides.putAll(scriptOverrides);
            settings.put(scriptName, newScriptOverrides);
        	}
            modifiedNames.put(scriptName, scriptOverrides);
          }
        }
      }
    }
    List<Element> customProbeOptions = XmlElementUtil.getChildElements(doc.getDocumentElement(), STRINGS[8]);
    for (Element customProbeOptionElement : customProbeOptions)
    {
      String customName = (String) XmlElementUtil.getAttributes(customProbeOptionElement).get(STRINGS[1]);
      if (StringUtils.isBlank(customName))
      {
        continue;
      }
      Map<String, String> scriptOverrides = collectOverrides(customProbeOptionElement);
      if (!scriptOverrides.isEmpty())
      {
        // Custom values are layered on this pass's script values for the same name, or on a copy
        // of the stored settings. Example: stored {a=1,b=2} for "x" and custom {b=3} gives
        // {a=1,b=3}.
        Map<String, String> newScriptOverrides = modifiedNames.containsKey(customName) ? modifiedNames.get(customName) : new HashMap<String, String>(settingsFor(customName));
        newScriptOverrides.putAll(scriptOverrides);
        // Only the first pass writes custom values straight into settings; later passes leave the
        // old values as the baseline for comparison.
        if (!initialized) settings.put(customName, newScriptOverrides);
        modifiedNames.put(customName, newScriptOverrides);
      }
    }
    return modifiedNames;

  }

  private void updateSettings(Document doc)
  {
    // After initialization, a disabled agent skips the file's settings entirely and zeroes the
    // timestamp, so the next request asks the controller for everything from 0.
    if (initialized)
    {
      if (!enabled)
      {
        LOG.info(STRINGS[33]);
        lastTimestamp = 0L;
        return;
      }
      LOG.info(STRINGS[34]);
      LOG.info(STRINGS[36]);
      Map<String, Map<String, String>> modified = collectNames(doc);
      for (String name : modified.keySet())
      {

        Map<String, String> values = modified.get(name);
        if (LOG.isDebugEnabled()) LOG.debug(STRINGS[30] + values + STRINGS[15] + name + "");
        // Stale keys are blanked before new values go out, so a key dropped from the file reaches
        // its listener as an empty string.
        removeStale(name, values);
        notifyListeners(name, values);
      }
      LOG.info(STRINGS[35]);
      return;

    }

    // The first pass only seeds settings through collectNames; no listener or binder is notified,
    // and the loops below only log.
    Map<String, Map<String, String>> modifiedNames = collectNames(doc);
    if (LOG.isDebugEnabled())
    {
      for (String name : modifiedNames.keySet())
      {
        LOG.debug(STRINGS[31]
            + settings.get(name) + "");
      }
    }
    if (LOG.isInfoEnabled())
    {
      CacheIterator it = settings.keyIterator();
      while (it.hasNext())
      {
        String script = (String) it.next();
        LOG.info(STRINGS[37]
            + script + STRINGS[32] + settings.get(script) + "");
      }
    }
    initialized = true;
  }

  /**
   * Returns the stored map itself, so callers' changes alter settings, or a new empty map that is
   * not stored.
   */
  public Map<String, String> settingsFor(String name)
  {
    Map<String, String> properties = settings.get(name);
    if (properties == null)
    {
      properties = new HashMap<String, String>();
    }
    return properties;
  }

  public void registerHandler(String name, ConfigHandler handler)
  {
    handlers.put(name, handler);
  }

  public void addListener(String name, String key, ServicePropertyListener listener)
  {
    // The key-to-name mapping is what lets controller values for this key reach this name in
    // applyValues.
    registry.putMapping(name, key);
    Map<String, ServicePropertyListener> mappins = listeners.get(name);
    if (mappins == null)
    {
      mappins = new HashMap<String, ServicePropertyListener>();
      if (LOG.isTraceEnabled())
      {
        LOG.trace(STRINGS[16] + key + STRINGS[15] + name + STRINGS[14] + listener + "");
      }
      mappins.put(key, listener);
      listeners.put(name, mappins);
    } else
    {

      if (LOG.isTraceEnabled())
      {
        LOG.trace(STRINGS[16] + key + STRINGS[15] + name + STRINGS[14] + listener + "");
      }
      mappins.put(key, listener);
    }
  }

  /**
   * Uses the same STRINGS[0] filter as collectNames but passes each script's STRINGS[3] child,
   * skipping scripts without one.
   */
  @SuppressWarnings("unchecked")
private void notifyHandlers(Document doc)
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug(STRINGS[6]);
    }
    Element scriptsElement = XmlElementUtil.getChildElement(doc.getDocumentElement(), STRINGS[2]);
    List<Element> scripts = XmlElementUtil.getChildElements(scriptsElement, STRINGS[1]);
    for (Element scriptElement : scripts)
    {
      String scriptName = (String) XmlElementUtil.getAttributes(scriptElement).get(STRINGS[4]);
      if (!Boolean.valueOf((String) XmlElementUtil.getAttributes(scriptElement).get(STRINGS[0])))
      {
        continue;
      }
      Element globals = XmlElementUtil.getChildElement(scriptElement, STRINGS[3]);
      if (globals != null)
      {
        if (LOG.isDebugEnabled())
        {
          LOG.debug(STRINGS[5] + scriptName);
        }
        notifyHandler(scriptName, globals);
      }
    }
  }

  public void register(Object target)
  {
    // Targets registered here get every key and value that the binder dispatches after a change or
    // removal.
    binder.register(target);
  }

  public String getValue(String key)
  {
    return currentValues != null ? currentValues.get(key) : null;
  }

  private void notifyHandler(String name, Element globals)
  {
    ConfigHandler handler = handlers.get(name);
    if (handler != null)
    {
      // The handler is called only for a name registered through registerHandler; any other name
      // is only logged.
      handler.reload(new XmlServiceConfigData(globals));
    } else
    {
      if (LOG.isDebugEnabled())
      {
        LOG.debug(STRINGS[24] + name);
      }
    }
  }

  /**
   * Mutates the caller's map; returns without touching any state when the file has enabled the
   * agent. Unmapped keys go to the binder or are dropped. Keys whose name is STRINGS[44] reload
   * AgentConfigManager, and the rest are grouped per name for listeners.
   */
  public void applyValues(Map<String, String> values)
  {
    LOG.info(STRINGS[43]);
    if (enabled)
    {
      LOG.info(STRINGS[48]);
      return;
    }
    MapSanitizer.sanitize(values);
    Map<String, Map<String, String>> notifications = new HashMap<String, Map<String, String>>();
    Map<String, String> updatedGlobals = new HashMap<String, String>();
    Map<String, String> updatedSettings = new HashMap<String, String>();
    for (String key : values.keySet())
    {
      String affectedName = registry.getMapping(key);
      if (StringUtils.isEmpty(affectedName))
      {
        if (binder.dispatch(key, values.get(key)))
        {
          continue;
        }
        //
        // the key is not mapped to any registered name and the binder did not take it
        //
        LOG.info(STRINGS[49] + key + STRINGS[47]);
        continue;
      }
      Map<String, String> myOverrides = overrides.get(key);
      String value;
      // The controller value is used when the key has no override or its STRINGS[45] attribute
      // parses as true (true by default). Otherwise the stored setting wins. Example: stored 5,
      // controller 7, attribute "false" gives 5, so no listener fires.
      if (myOverrides == null || StringUtils.parseBoolean(myOverrides.get(STRINGS[45]), true))
      {
        value = values.get(key);
      } else
      {
        value = settingsFor(affectedName).get(key);
        updatedSettings.put(key, value);
        LOG.info(STRINGS[46] + key + STRINGS[27]
            + value + "");
      }
      if (affectedName.equals(STRINGS[44]))
      {
        updatedGlobals.put(key, value);
        continue;
      }
      Map<String, String> scriptChanges = notifications.get(affectedName);
      if (scriptChanges == null)
      {
        scriptChanges = new HashMap<String, String>();
        notifications.put(affectedName, scriptChanges);
      }
      scriptChanges.put(key, value);
    }
    // Writes the kept file values back into the caller's map, so the snapshot below shows the
    // values actually applied.
    values.putAll(updatedSettings);
    if (updatedGlobals.size() > 0)
    {
      AgentConfigManager.getInstance().reload(updatedGlobals);
    }
    currentValues = CollectionUtils.unmodifiableCopy(values);
    LOG.info(STRINGS[42]);
    for (String name : notifications.keySet())
    {
      Map<String, String> scriptChanges = notifications.get(name);
      // For each name, listened keys stored but missing from this batch are blanked, so a response
      // must carry all of a name's keys to keep them.
      removeStale(name, scriptChanges);
      notifyListeners(name, scriptChanges);
    }
    LOG.info(STRINGS[41]);
  }

  /**
   * Names without listeners are skipped and their stored settings stay unchanged. Only keys with a
   * listener are considered, and a failure on one key is logged without stopping the others.
   */
  private void notifyListeners(String name, Map<String, String> updatedValues)
  {
    Map<String, String> existingValues = settings.get(name);
    Map<String, ServicePropertyListener> existingListeners = listeners.get(name);
    if (existingListeners == null)
    {
      return;
    }
    for (String updatedKey : updatedValues.keySet())
    {
      try
      {
        if (existingListeners.containsKey(updatedKey))
        {
          if (notifyIfNew(name, existingValues, updatedValues, updatedKey, existingListeners.get(updatedKey)))
          {
            // notifyIfNew may have stored a newly created map for this name, so the local
            // reference is refreshed before later keys compare against it.
            existingValues = settings.get(name);
            continue;
          }

          String newValue = updatedValues.get(updatedKey);

          if (LOG.isDebugEnabled())
          {
            LOG.debug(STRINGS[40]
                + existingValues.get(updatedKey) + "" + newValue);
          }

          // A listener fires only when the value differs from the stored one; the stored value is
          // then updated so the same value does not fire again.
          if (!CollectionUtils.areEqual(existingValues.get(updatedKey), newValue))
          {
            LOG.debug(STRINGS[39]
                + name + "" + STRINGS[11] + updatedKey + STRINGS[9] + newValue + "");
            existingListeners.get(updatedKey).servicePropertyChanged(name, updatedKey, newValue);
            binder.dispatch(updatedKey, newValue);
            existingValues.put(updatedKey, newValue);
          }
        }
      }
      catch (Exception e)
      {
        LOG.error(STRINGS[38] + updatedKey, e);
      }
    }
  }


  /**
   * Returns false when the key is already stored, leaving the comparison to the caller. Otherwise
   * it notifies the listener and binder without comparing, stores the value and puts the map into
   * settings, creating the map when none existed.
   */
  private boolean notifyIfNew(String name, Map<String, String> existingValues, Map<String, String> updatedValues, String updatedKey, ServicePropertyListener listener)
  {
    if (existingValues != null && !existingValues.isEmpty() && existingValues.containsKey(updatedKey))
    {
      return false;
    }
    String newValue = updatedValues.get(updatedKey);
    LOG.debug(STRINGS[10] + name + "" + STRINGS[11] + updatedKey + STRINGS[9] + newValue
        + "");
    listener.servicePropertyChanged(name, updatedKey, newValue);
    binder.dispatch(updatedKey, newValue);
    if (existingValues == null)
    {
      existingValues = new HashMap<String, String>();
    }
    existingValues.put(updatedKey, newValue);
    settings.put(name, existingValues);
    return true;
  }


	/**
	 * Notifies the listener and binder with an empty string for each key that is stored and
	 * listened to but absent from newSettings, then removes it from the stored map. The false
	 * result is ignored by both callers.
	 */
	private boolean removeStale(String scriptName, Map<String, String> newSettings) {
		Map<String, String> existingValues = settings.get(scriptName);
		if (existingValues == null) {
			return false;
		}

		Map<String, ServicePropertyListener> existingListeners = listeners
				.get(scriptName);
		if (existingListeners == null) {
			return false;
		}

		Iterator<String> it = existingValues.keySet().iterator();

		List<String> keysToRemove = new ArrayList<String>();
		
		while (it.hasNext()) {
			String key = it.next();
			if (existingListeners.containsKey(key)
					&& existingValues.containsKey(key)
					&& !newSettings.containsKey(key)) {
				LOG.debug(STRINGS[13]
					+ scriptName + ""
						+ STRINGS[11] + key + "");
				keysToRemove.add(key);
				existingListeners.get(key).servicePropertyChanged(scriptName, key, "");
				binder.dispatch(key, "");
			}
		}
		// Keys are removed after the loop, so the key set is not changed while it is being
		// iterated.
		for (String key : keysToRemove) {
			existingValues.remove(key);
		}

		return false;
	}

  public void handleRequest(ConfigChangeRequest request)
  {

    NodeProperties properties;
    // A reset sends -1 in place of the stored timestamp.
    if (request.isResetRequested())
    {
      properties = new NodeProperties(-1L, null);
    } else
    {
      properties = new NodeProperties(lastTimestamp, null);
    }
    request.setProperties(properties);
  }

  public void handleResponse(ConfigChangeRequest request)
  {
    NodeProperties properties = request.getProperties();
    if (properties == null)
    {
      // A response without properties leaves the timestamp and all values unchanged.
      return;
    }
    // The timestamp is stored before applyValues, so it advances even when the values are then
    // ignored because the agent is enabled.
    lastTimestamp = properties.getTimestamp();
    Map valueMap = NameValuePair.convertNameValuePairsToMap(properties.getNameValuePairs());
    if (LOG.isDebugEnabled())
    {
      LOG.debug(STRINGS[28] + lastTimestamp);
      LOG.debug(STRINGS[25]);
      for (Iterator it = valueMap.keySet().iterator(); it.hasNext();)
      {
        String key = (String) it.next();
        LOG.debug(STRINGS[26]
            + key + STRINGS[27]
            + (String) valueMap.get(key) + "");

      }
    }
    applyValues(valueMap);
  }

/**
 * Globals key whose boolean value sets enabled, defaulting to false.
 */
public static final String ENABLED_KEY =
		decodeString(toXorChars(""));

/**
 * Holds the element names, attribute names and log text used throughout; every entry is filled in
 * the static block below.
 */
private static final String[] STRINGS = new String[50];
/**
 * ENABLED_KEY is initialized before this block runs, and LOG is assigned last.
 */
static
{
	STRINGS[0] = decodeString(toXorChars(""));
	STRINGS[1] = decodeString(toXorChars(""));
	STRINGS[2] = decodeString(toXorChars(""));
	STRINGS[3] = decodeString(toXorChars(""));
	STRINGS[4] = decodeString(toXorChars(""));
	STRINGS[5] = decodeString(toXorChars(""));
	STRINGS[6] = decodeString(toXorChars(""));
	STRINGS[7] = decodeString(toXorChars(""));
	STRINGS[8] = decodeString(toXorChars(""));
	STRINGS[9] = decodeString(toXorChars(""));
	STRINGS[10] = decodeString(toXorChars(""));
	STRINGS[11] = decodeString(toXorChars(""));
	STRINGS[12] = decodeString(toXorChars(""));
	STRINGS[13] = decodeString(toXorChars(""));
	STRINGS[14] = decodeString(toXorChars(""));
	STRINGS[15] = decodeString(toXorChars(""));
	STRINGS[16] = decodeString(toXorChars(""));
	STRINGS[17] = decodeString(toXorChars(""));
	STRINGS[18] = decodeString(toXorChars(""));
	STRINGS[19] = decodeString(toXorChars(""));
	STRINGS[20] = decodeString(toXorChars(""));
	STRINGS[21] = decodeString(toXorChars(""));
	STRINGS[22] = decodeString(toXorChars(""));
	STRINGS[23] = decodeString(toXorChars(""));
	STRINGS[24] = decodeString(toXorChars(""));
	STRINGS[25] = decodeString(toXorChars(""));
	STRINGS[26] = decodeString(toXorChars(""));
	STRINGS[27] = decodeString(toXorChars(""));
	STRINGS[28] = decodeString(toXorChars(""));
	STRINGS[29] = decodeString(toXorChars(""));
	STRINGS[30] = decodeString(toXorChars(""));
	STRINGS[31] = decodeString(toXorChars(""));
	STRINGS[32] = decodeString(toXorChars(""));
	STRINGS[33] = decodeString(toXorChars(""));
	STRINGS[34] = decodeString(toXorChars(""));
	STRINGS[35] = decodeString(toXorChars(""));
	STRINGS[36] = decodeString(toXorChars(""));
	STRINGS[37] = decodeString(toXorChars(""));
	STRINGS[38] = decodeString(toXorChars(""));
	STRINGS[39] = decodeString(toXorChars(""));
	STRINGS[40] = decodeString(toXorChars(""));
	STRINGS[41] = decodeString(toXorChars(""));
	STRINGS[42] = decodeString(toXorChars(""));
	STRINGS[43] = decodeString(toXorChars(""));
	STRINGS[44] = decodeString(toXorChars(""));
	STRINGS[45] = decodeString(toXorChars(""));
	STRINGS[46] = decodeString(toXorChars(""));
	STRINGS[47] = decodeString(toXorChars(""));
	STRINGS[48] = decodeString(toXorChars(""));
	STRINGS[49] = decodeString(toXorChars(""));
	LOG = Logger.getLogger(decodeString(toXorChars("")));
}

// Single-character strings get an extra XOR before the cyclic decoding below.
private static char[] toXorChars(String s){	char[] cs = s.toCharArray();	if (cs.length < 2){		cs[0] = (char) ((int) cs[0] ^ 0x5b);	}	return cs;}
// XORs each character with a key that cycles every five positions.
private static String decodeString(char[] enc){    for (int i = 0, l = enc.length; i < l; i++)    {    	int key;    	switch (i % 5)    	{    	case 0: key = 46; break;    	case 1: key = 63; break;    	case 2: key = 55; break;    	case 3: key = 79; break;    	default: key = 91; break;    	}    	enc[i] = (char) (enc[i] ^ key);    }    return new String(enc).intern();}
}
