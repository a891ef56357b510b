/*
 * Keeps the event names and event parameters that app settings mark as deprecated, and removes
 * events with deprecated names from a batch while enabled is true. loadDeprecatedEvents parses the
 * settings JSON into the two shared collections, and removeDeprecatedEvents reads the name set it
 * fills, so a batch is filtered only by names loaded before the call.
 */
package analytics.deprecation

import com.facebook.FacebookSdk
import com.facebook.internal.g0_2
import com.facebook.internal.o1
import app.runner.h_2
import org.json.JSONObject

object DeprecatedEvents {

  /**
   * While false, removeDeprecatedEvents returns without touching the list it was given.
   */
  var enabled = false
  val deprecatedEventList = ArrayList<DeprecatedParam>()
  /**
   * Holds names whose settings entry has is_deprecated_event true; the HashSet makes each lookup
   * constant time and stores a repeated name once.
   */
  val deprecatedEventNames = HashSet<String>()

  @JvmStatic
  fun removeDeprecatedEvents(events: ArrayList<h_2>) {
    if (b5.a_2.b(DeprecatedEvents::class.java)) {
      return
    }
    try {
      if (!enabled) return
      // Matches are collected first and removed afterwards, because removing from the list inside
      // the for loop would throw ConcurrentModificationException.
      val eventsToRemove = ArrayList<h_2>()
      for (event in events) {
        val eventName = event.name
        if (deprecatedEventNames.contains(eventName)) {
          eventsToRemove.add(event)
        }
      }
      // removeAll drops every element equal to a collected one, so repeated copies of a deprecated
      // event all go.
      events.removeAll(eventsToRemove)
    } catch (t: Throwable) {
      b5.a_2.a(DeprecatedEvents::class.java, t)
    }
  }

  /**
   * Synchronized so two loads cannot interleave their clear and add calls on the shared
   * collections.
   */
  @Synchronized
  fun loadDeprecatedEvents() {
    if (b5.a_2.b(this)) {
      return
    }

    try {
      val appSettings = g0_2.f(FacebookSdk.c(), false)
      if (appSettings == null) {
        return
      }
      val deprecatedEventsJsonString = appSettings.o
      if (deprecatedEventsJsonString == null || deprecatedEventsJsonString.isEmpty()) {
        return
      }
      val deprecatedEvents = JSONObject(deprecatedEventsJsonString)
      deprecatedEventList.clear()
      val eventNamesIterator = deprecatedEvents.keys()
      while (eventNamesIterator.hasNext()) {
        val eventName = eventNamesIterator.next()
        // getJSONObject throws JSONException when the value is not an object, and the Exception
        // handler below catches it, which stops the loop for all remaining keys.
        val eventObject = deprecatedEvents.getJSONObject(eventName)
        if (eventObject == null) {
          continue
        }
        // A fully deprecated event goes only into the name set. For example,
        // {"A":{"is_deprecated_event":true},"B":{"deprecated_param":["p"]}} adds A to the names
        // and builds a DeprecatedParam only for B.
        val isDeprecateEvent = eventObject.optBoolean("is_deprecated_event")
        if (isDeprecateEvent) {
          deprecatedEventNames.add(eventName)
          continue
        }
        val arr = eventObject.optJSONArray("deprecated_param")
        val deprecateParams = ArrayList<String>()
        val deprecatedParam = DeprecatedParam()
        deprecatedParam.eventName = eventName
        deprecatedParam.deprecateParams = deprecateParams
        // When deprecated_param is absent, the entry keeps the empty list, so each event that is
        // not fully deprecated still gets an entry.
        arr?.let { deprecatedParam.deprecateParams = o1.g(it) }
        deprecatedEventList.add(deprecatedParam)
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      b5.a_2.a(this, t)
    }
  }
}
