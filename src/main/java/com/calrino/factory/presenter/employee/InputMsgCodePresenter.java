/*
 * Validates a text-message code through InputMsgCodeHelper, picking one of two helper calls by the
 * flag h; both return through the same callback to one view method.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.InputMsgCodeHelper;

import java.util.Map;

public class InputMsgCodePresenter extends BasePresenter<IInputMsgCodeContract.InputMsgCodeView>
                                    implements IInputMsgCodeContract.Persenter, DataSource.CallBack<String>{

    public InputMsgCodePresenter(IInputMsgCodeContract.InputMsgCodeView view) {
        super(view);
    }
    //判断验证码是否有效
    @Override
    public void judgeMsgCode(int h, Map<String, String> params) {
        // Only h equal to 0 uses judgeMsgCode; any other value, such as 1 or -1, goes to
        // judgeMsgCodeFor with the same params.
        if(h==0){
            InputMsgCodeHelper.judgeMsgCode(params,this);
        }else{
            InputMsgCodeHelper.judgeMsgCodeFor(params,this);
        }

    }

    @Override
    public void onDataLoaded(String data) {
        IInputMsgCodeContract.InputMsgCodeView view = getView();
        if(view != null){
            view.judgeMsgCodeData(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        IInputMsgCodeContract.InputMsgCodeView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
