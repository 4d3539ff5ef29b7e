/*
 * Declares three Retrofit POST calls for the message centre. The two request overloads differ only
 * by body type, so the body class that is passed picks the list or the delete endpoint.
 */
package api;

import com.valtatra.sipps.business.message.body.MessageDelRequestBody;
import com.valtatra.sipps.business.message.body.MessageDetailRequestBody;
import com.valtatra.sipps.business.message.body.MessageListRequestBody;
import com.valtatra.sipps.business.message.model.MessageDetailModel;
import com.valtatra.sipps.business.message.model.MessageListModel;

import result.BaseResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** 消息中心: one page of the user's messages, deleting messages by id, and one message's detail. */
public interface MessageService {

    @POST("EstateManagement/version/1/app/SmCommonMessageAppList")
    Call<MessageListModel> request(@Body MessageListRequestBody body);

    /**
     * Deletion returns a bare BaseResult, while the list and detail calls each have their own
     * result model.
     */
    @POST("EstateManagement/version/1/app/SmCommonMessageAppDelete")
    Call<BaseResult> request(@Body MessageDelRequestBody body);

    @POST("EstateManagement/version/1/app/SmCommonMessageAppDetail")
    Call<MessageDetailModel> getMessageDetail(@Body MessageDetailRequestBody body);
}
