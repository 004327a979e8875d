/*
 * Contract for a view that receives a search key and search information as strings.
 */
package com.taldato.fuhuobao.fragment.search;

public interface SearchViewTag {

    void onSearch(String key);

    void searchInfo(String info);
}
