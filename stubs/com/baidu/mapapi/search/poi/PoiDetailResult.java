/* Stand-in for the Baidu Map SDK's PoiDetailResult (not served here); never delivered by this stand-in. */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
