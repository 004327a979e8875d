/* Stand-in for the Baidu Map SDK's GeoCodeResult (not served here); forward geocoding is never run. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
