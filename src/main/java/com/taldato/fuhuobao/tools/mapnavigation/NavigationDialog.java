/*
 * Bottom-anchored dialog that offers Baidu, Tencent and Gaode maps for navigating between two
 * points. When its view is created it asks NavigationHelper.checkHadApp which of the three apps
 * are installed and labels each row to match. A tap calls the matching NavigationHelper launcher
 * with the coordinates stored by setLatLngs, then dismisses the dialog. If none of the apps is
 * installed, the Baidu row is relabelled and still routed to openBaiduMap, which enables Baidu's
 * web route.
 */
package com.taldato.fuhuobao.tools.mapnavigation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.model.LatLng;
import com.taldato.fuhuobao.R;

import java.util.Objects;

public class NavigationDialog extends DialogFragment {

    /**
     * Start and end points handed to NavigationHelper unchanged; its Tencent and Gaode launchers
     * convert them from BD09 to GCJ02, so they are expected in BD09.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Destination name passed to the map app as the route's end label.
     */
    private String toSpaces;

    /**
     * Filled in initView from the installed-package check; hadBd may be forced true when no map
     * app is found.
     */
    private boolean hadBd;
    private boolean hadGd;
    private boolean hadTx;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_map_navigation_layout, container, false);
        // The window is adjusted here so the dialog sits at the bottom, spans the full width and
        // wraps its height.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AppDailogAinm);
        initView(view);
        return view;
    }


    private void initView(View view) {
        TextView tvBdMap = view.findViewById(R.id.tv_map_dh_bd);
        TextView tvTxMap = view.findViewById(R.id.tv_map_dh_tx);
        TextView tvGdMap = view.findViewById(R.id.tv_map_dh_gd);

        View lBlayout = view.findViewById(R.id.dh_layout_bd);
        View lGLayout = view.findViewById(R.id.dh_layout_gd);
        View lTlayout = view.findViewById(R.id.dh_layout_tx);

        // requireNonNull throws if the fragment is not attached. The checks run each time the view
        // is created, so the labels reflect what is installed at that moment.
        hadBd = NavigationHelper.checkHadApp(Objects.requireNonNull(getContext()), NavigationHelper.PACKAGE_BAIDU);
        hadTx = NavigationHelper.checkHadApp(Objects.requireNonNull(getContext()), NavigationHelper.PACKAGE_TENCENT);
        hadGd = NavigationHelper.checkHadApp(Objects.requireNonNull(getContext()), NavigationHelper.PACKAGE_GAODE);

        if(!hadGd){
            tvGdMap.setText("高德地图(未安装)");
        }else{
            tvGdMap.setText("高德地图");
        }
        if(!hadBd) {
            tvBdMap.setText("百度地图(未安装)");
        }else{
            tvBdMap.setText("百度地图（推荐）");
        }
        if(!hadTx) {
            tvTxMap.setText("腾讯地图(未安装)");
        }else{
            tvTxMap.setText("腾讯地图");
        }

        // 所有地图都未安装时，改用百度地图网页导航
        if(!hadGd && !hadTx && !hadBd){
             Toast.makeText(getContext(),"请安装地图导航APP",Toast.LENGTH_SHORT).show();
             // Forcing hadBd true sends a Baidu tap to openBaiduMap even though the app is
             // missing; that launcher enables the web route first, so the SDK can fall back to a
             // browser page, as the new label says.
             hadBd = true;
             tvBdMap.setText("浏览器导航\n(power Baidu map)");
        }


        // 百度地图导航
        lBlayout.setOnClickListener(v -> {
            if(hadBd){
                // The coordinates are read at tap time, not when the view is built, so setLatLngs
                // may be called after the dialog is shown; if either point is still null only the
                // location toast appears.
                if(startLatLng!=null&&endLatLng!=null){
                    NavigationHelper.openBaiduMap(
                            startLatLng.latitude,
                            startLatLng.longitude,
                            endLatLng.latitude,
                            endLatLng.longitude,
                            getContext(),
                            toSpaces);
                }else{
                    Toast.makeText(getContext(),"未获取定位信息，检查app定位权限",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(getContext(),"未发现百度地图 o(╯□╰)o",Toast.LENGTH_SHORT).show();
            }
            // Dismissal happens on every branch, including the not-installed and missing-location
            // cases, so each tap closes the dialog.
            dismiss();
        });
        // 腾讯地图导航
        lTlayout.setOnClickListener(v -> {
            if(hadTx){
                if(startLatLng!=null&&endLatLng!=null){
                    NavigationHelper.openTencentMap(
                            startLatLng.latitude,
                            startLatLng.longitude,
                            endLatLng.latitude,
                            endLatLng.longitude,
                            getContext(),
                            toSpaces);
                }else{
                    Toast.makeText(getContext(),"未获取定位信息，检查app定位权限",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getContext(),"未发现腾讯地图 o(╯□╰)o",Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
        // 高德地图导航
        lGLayout.setOnClickListener(v -> {
            if(hadGd){
                if(startLatLng!=null&&endLatLng!=null){
                    NavigationHelper.openGaodeMap(
                            startLatLng.latitude,
                            startLatLng.longitude,
                            endLatLng.latitude,
                            endLatLng.longitude,
                            getContext(),
                            toSpaces);
                }else{
                    Toast.makeText(getContext(),"未获取定位信息，检查app定位权限",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getContext(),"未发现高德地图 o(╯□╰)o",Toast.LENGTH_SHORT).show();
            }
            dismiss();
        });
    }

    /**
     * Stores the references as given; null points are allowed and only produce the location toast
     * when a row is tapped.
     */
    public void setLatLngs(LatLng startLatLng, LatLng endLatLng, String toSpaces) {
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.toSpaces = toSpaces;
    }
}
