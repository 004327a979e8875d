/* Stand-in for LubinWidget's OnMultilevelCallBack (not served here): answers of MultiLevelBottomDialog. */
package com.lubin.widget.dialog;

public interface OnMultilevelCallBack {

    /**
     * 选中一项后回调，调用方按 level 取下一级的数据并交给 loadData(list, level)
     *
     * @param keyId 选中项的 code
     * @param name  选中项的名称
     * @param level 需要加载的下一级（1 省，2 市，3 区县，4 街道）
     */
    void onSelectedCallBack(String keyId, String name, int level);

    /**
     * 选完最后一级（或下一级没有数据）时回调，没选到的级别为 ""，unionCode 是最后选中项的 code
     */
    void onFullSelectedCallBack(String provinceName, String cityName, String countyName, String streetName, String unionCode);
}
