/* Stand-in for the Baidu Map SDK's PoiIndoorResult (not served here); never delivered by this stand-in. */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
