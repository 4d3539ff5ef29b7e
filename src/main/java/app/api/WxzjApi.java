package app.api;

import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.sipps.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.sipps.business.wxzj.model.result.WxzjData;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailMingXiData;

import de.b_2;

import ge.a_2;
import ge.o_2;

public interface WxzjApi {

    @o_2("EstateManagement/version/1/app/AccHouseAccountAppList")
    b_2<WxzjData> getAccHouseAccountAppList(@a_2 WxzjRequestModel requestModel);

    @o_2("EstateManagement/version/1/app/TransactionDetailInfoList")
    b_2<WxzjDetailData> getTransactionDetailInfoList(@a_2 WxzjDetailRequestModel requestModel);

    @o_2("EstateManagement/version/1/app/TransactionDetailInfo")
    b_2<WxzjDetailMingXiData> getTransactionDetailInfo(@a_2 WxzjDetailMingXiRequestModel requestModel);
}
