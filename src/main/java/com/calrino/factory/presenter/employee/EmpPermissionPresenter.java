/*
 * Reads an employee's permissions, sends a text-message code and removes permissions, all through
 * EmpPermissionHelper with this object as the one shared callback. Because three requests share
 * onDataLoaded, the bean's type tag decides which view method gets the text.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.employee.EmpPermissionHelper;

import java.util.Map;

public class EmpPermissionPresenter  extends BasePresenter<IEmpPermissionContract.EmpPermissionView>
        implements IEmpPermissionContract.Persenter, DataSource.CallBack<StringDataBean> {

    public EmpPermissionPresenter(IEmpPermissionContract.EmpPermissionView view) {
        super(view);
    }

    //获取权限
    @Override
    public void getPermission(String id) {
        EmpPermissionHelper.getPermission(id,this);
    }

    //获取短信验证码
    @Override
    public void sendMsgCode(Map<String, String> params) {
        EmpPermissionHelper.sendMsgCode(params,this);
    }





    //移除权限
    @Override
    public void canclePermission(String id) {
        EmpPermissionHelper.canclePermission(id,this);
    }

    /**
     * Type 0 goes to permissionBack, 1 to msgCodeBack and 2 to canclePermissionBack; a null bean
     * or a type of 3 reaches none of them.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        IEmpPermissionContract.EmpPermissionView view = getView();
        if(view != null){
            if(data!=null){
                if(data.getType()==0){
                    view.permissionBack((String)data.getJaon());
                }else if(data.getType() == 1){
                    view.msgCodeBack((String)data.getJaon());
                }else if(data.getType() ==2 ){
                    view.canclePermissionBack((String)data.getJaon());
                }
            }
        }
    }

    /**
     * Errors from any of the three requests arrive here without a type, so the view cannot tell
     * which one failed.
     */
    @Override
    public void onDataNotAvailable(int error) {
        IEmpPermissionContract.EmpPermissionView view = getView();
        if(view != null){
           view.showError(error);
        }
    }
}
