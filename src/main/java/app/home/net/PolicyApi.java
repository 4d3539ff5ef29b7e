package app.home.net;

import com.valtatra.sipps.business.home.body.PolicyDetailRequestBody;
import com.valtatra.sipps.business.home.body.PolicyListRequestBody;
import com.valtatra.sipps.business.home.model.PolicyDetailModel;
import com.valtatra.sipps.business.home.model.PolicyListModel;

import de.b_2;

import ge.a_2;
import ge.o_2;

/**
 * The list and detail calls each take their own request body type and return their own model.
 */
public interface PolicyApi {
    @o_2("EstateManagement/version/1/app/SmPolicyRecordAppList")
    b_2<PolicyListModel> getPolicyList(@a_2 PolicyListRequestBody requestBody);

    @o_2("EstateManagement/version/1/app/SmPolicyRecordAppDetail")
    b_2<PolicyDetailModel> getPolicyDetail(@a_2 PolicyDetailRequestBody requestBody);
}
