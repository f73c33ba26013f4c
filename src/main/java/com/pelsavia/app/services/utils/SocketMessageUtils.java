/*
 * Encodes and decodes socket frames, each a numeric type code, a colon and a JSON body.
 * parseMessage splits an incoming frame into its code and raw body, and the parsing methods
 * (build...ReceivedMessage, build20024Message, build20040Message) later turn that body into a
 * typed object with Gson. The send builders fill or take an output object, serialize it with Gson
 * and put the matching MESSAGE_ constant in front. All members are static, and the only state is
 * the public map. Most methods catch any exception, print it and return null instead of throwing.
 */
package com.pelsavia.app.services.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavia.app.api.message.IM10002SendOutput;
import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.api.message.IM20007SendOutput;
import com.pelsavia.app.api.message.IM20010SendOutput;
import com.pelsavia.app.api.message.IM20022SendOutput;
import com.pelsavia.app.api.message.IM20023SendOutput;
import com.pelsavia.app.api.message.IM20026SendOutput;
import com.pelsavia.app.api.message.IM20040ReceivedOutput;
import com.pelsavia.app.api.message.IM20045SendOutput;
import com.pelsavia.app.api.message.IMCardGoodsOutput;
import com.pelsavia.app.api.message.IMCardOrderOutput;
import com.pelsavia.app.api.message.IMExtParamOutput;
import com.pelsavia.app.api.message.IMReceivedOutput;
import com.pelsavia.app.api.message.IMSendPingOutput;
import com.pelsavia.app.api.message.MessageCurrentUserOutput;
import com.pelsavia.app.api.output.BaseOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class SocketMessageUtils {

    /**
     * Type codes that open a frame. parseMessage reads the code back, and each send builder writes
     * its own constant before the body.
     */
    public static final int MESSAGE_10001 = 10001;
    public static final int MESSAGE_10002 = 10002;
    public static final int MESSAGE_10006 = 10006;
    public static final int MESSAGE_10003 = 10003;
    public static final int MESSAGE_10007 = 10007;

    public static final int MESSAGE_20000 = 20000;
    public static final int MESSAGE_20001 = 20001;
    public static final int MESSAGE_20002 = 20002;
    public static final int MESSAGE_20005 = 20005;
    public static final int MESSAGE_20022 = 20022;
    public static final int MESSAGE_20007 = 20007;
    public static final int MESSAGE_20010 = 20010;

    public static final int MESSAGE_20011 = 20011;

    public static final int MESSAGE_20024 = 20024;

    public static final int MESSAGE_20023 = 20023;

    public static final int MESSAGE_20032 = 20032;

    public static final int MESSAGE_20033 = 20033;

    public static final int MESSAGE_20025 = 20025;

    public static final int MESSAGE_20035 = 20035;

    public static final int MESSAGE_20026 = 20026;


    public static final int MESSAGE_20040 = 20040;


    public static final int MESSAGE_20045 = 20045;


    /**
     * Lookup from type code to body class, filled by an instance initializer in an anonymous
     * HashMap subclass. It holds a single entry, 20024 to MessageCurrentUserOutput, and is public
     * and mutable.
     */
    public static Map<Integer, Class<? extends BaseOutput>> map = new HashMap<Integer, Class<? extends BaseOutput>>() {
        {
            put(MESSAGE_20024, MessageCurrentUserOutput.class);
        }
    };


    /**
     * Splits a raw frame at its first colon into an int type and the untouched JSON text. It
     * returns null for an empty frame, a frame without a colon, a non-numeric type, or a body that
     * is not a JSON object. Example: 20001:{"conversationId":7,"t":"a:b"} gives type 20001, the
     * full JSON as body and conversation 7. The colon inside the body is harmless because only the
     * first colon splits.
     */
    public static IMReceivedOutput parseMessage(String msg) {
        if (TextUtils.isEmpty(msg) || !msg.contains(":")) {
            return null;
        }
        //分割数据
        int index = msg.indexOf(":");
        try {
            String messageTypeStr = msg.substring(0, index);
            String messageBody = msg.substring(index + 1);
            int messageType = Integer.parseInt(messageTypeStr);
            JSONObject jsonObject = new JSONObject(messageBody);
            // optLong gives 0 when conversationId is absent or not numeric, so the id is only set
            // when it is positive.
            long conversationId = jsonObject.optLong("conversationId");
            IMReceivedOutput output = new IMReceivedOutput(messageType, messageBody);
            if (conversationId > 0) {
                output.setConversationId(conversationId);
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //ping message
    public static String buildPingMessage(IMSendPingOutput output) {
        // Unlike most builders this one has no try block, so a Gson error reaches the caller. The
        // frame is the code 10006, a colon, then the JSON of output.
        String json = new Gson().toJson(output);
        String sendMessage = MESSAGE_10006 + ":" + json;
        return sendMessage;
    }

    /**
     * Turns a frame body into an IM10002SendOutput. Gson returns null for a null or empty body,
     * and malformed JSON is caught and also yields null.
     */
    public static IM10002SendOutput build10001ReceivedMessage(String messageBody) {
        try {
            Gson gson = new Gson();
            IM10002SendOutput output = gson.fromJson(messageBody, IM10002SendOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes content and messageId through IM10002SendOutput and prefixes code 10002. Returns
     * null if construction or serialization throws.
     */
    public static String build10002Message(String content, long messageId) {
        try {
            IM10002SendOutput output = new IM10002SendOutput(content, messageId);
            String body = new Gson().toJson(output);
            body = MESSAGE_10002 + ":" + body;
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns a slimmed copy of a card message for sending: the full card object is replaced by an
     * IMExtParamOutput carrying only its id and a resource tag. The Gson round trip makes a deep
     * copy, so clearing the card here leaves the caller's object unchanged. Returns null when the
     * copy is null or the expected card is missing, which makes build20000SendMessage return null
     * too.
     */
    private static IM20001ReceivedOutput getSimpleSendMessage(IM20001ReceivedOutput output) {
        Gson gson = new Gson();
        //拷贝对象
        IM20001ReceivedOutput object = gson.fromJson(gson.toJson(output), IM20001ReceivedOutput.class);
        if (object == null) {
            return null;
        }
        String messageType = object.getMessageType();
        IMExtParamOutput extParamOutput = new IMExtParamOutput();
        // Only CARD_ORDER_DETAIL takes this branch. Any other type, including CARD_GOODS_DETAIL,
        // is handled as a goods card.
        if (TextUtils.equals(messageType, "CARD_ORDER_DETAIL")) {
            IMCardOrderOutput cardOrder = object.getCardOrder();
            if (cardOrder == null) {
                return null;
            }
            extParamOutput.setShowDetailId(cardOrder.getShowDetailId());
            extParamOutput.setCustomerResource("ORDER_DETAIL");
            object.setExtParam(extParamOutput);
            object.setCardOrder(null);
        } else {
            IMCardGoodsOutput cardGoods = object.getCardGoods();
            if (cardGoods == null) {
                return null;
            }
            extParamOutput.setGoodsId(cardGoods.getGoodsId());
            extParamOutput.setCustomerResource("GOODS_DETAIL");
            object.setExtParam(extParamOutput);
            object.setCardGoods(null);
        }
        return object;
    }

    /**
     * Parses a frame body into IM20010SendOutput, returning null when Gson yields nothing or
     * throws.
     */
    public static IM20010SendOutput build20011ReceivedMessage(String messageBody) {
        try {
            Gson gson = new Gson();
            IM20010SendOutput output = gson.fromJson(messageBody, IM20010SendOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IM20022SendOutput build20022ReceivedMessage(String s) {
        try {
            Gson gson = new Gson();
            IM20022SendOutput output = gson.fromJson(s, IM20022SendOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a 20022 frame from message and conversationId, or returns null if anything throws.
     */
    public static String build20022SendMessage(String message, long conversationId) {
        try {
            IM20022SendOutput output = new IM20022SendOutput(message, conversationId);
            String body = new Gson().toJson(output);
            body = MESSAGE_20022 + ":" + body;
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IM20001ReceivedOutput build20001ReceivedMessage(String messageBody) {
        try {
            Gson gson = new Gson();
            IM20001ReceivedOutput output = gson.fromJson(messageBody, IM20001ReceivedOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Serializes an outgoing message as a 20000 frame. Order and goods card messages are first
     * reduced by getSimpleSendMessage; if that returns null, so does this method. Other types are
     * serialized unchanged. Example: a CARD_GOODS_DETAIL message whose cardGoods has goods id 42
     * goes out with cardGoods cleared and an extParam holding goods id 42 and resource
     * GOODS_DETAIL.
     */
    public static String build20000SendMessage(IM20001ReceivedOutput sendOutput) {
        if (sendOutput == null) {
            return null;
        }
        try {
            String messageType = sendOutput.getMessageType();
            if (TextUtils.equals(messageType, "CARD_ORDER_DETAIL") || TextUtils.equals(messageType, "CARD_GOODS_DETAIL")) {
                IM20001ReceivedOutput receivedOutput = getSimpleSendMessage(sendOutput);
                if (receivedOutput == null) {
                    return null;
                }
                String json = new Gson().toJson(receivedOutput);
                String sendMessage = MESSAGE_20000 + ":" + json;
                return sendMessage;
            } else {
                String json = new Gson().toJson(sendOutput);
                String sendMessage = MESSAGE_20000 + ":" + json;
                return sendMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds a 20023 frame from the caller's routing values plus the current user's country,
     * device code, currency and language. categoryId is stored in the toUserType field.
     * categoryExperts must be a decimal integer string: a null or non-numeric value makes parseInt
     * throw, and the method returns null.
     */
    public static String build20023Message(String resourceName, String categoryId, String toUserRole, String categoryExperts, long conversationId, String language) {
        try {
            IM20023SendOutput output = new IM20023SendOutput();
            output.setResourceName(resourceName);
            output.setToUserType(categoryId);
            output.setToUserRole(toUserRole);
            output.setCategoryExperts(Integer.parseInt(categoryExperts));
            // A conversation id of zero or less is left unset.
            if (conversationId > 0) {
                output.setConversationId(conversationId);
            }
            //初始化信息
            User user = App.getInstance().getUser_2();
            // If getUser_2 returns null, this line throws and the catch turns that into a null
            // result. The device code is skipped when there is no client info.
            output.setCountry(user.getCountry());
            if (user.getClientInfo() != null) {
                output.setDeviceCode(user.getClientInfo().getDeviceCode());
            }
            output.setCurrencyCode(user.getCurrency());
            // The caller's language wins; the user's stored language is used only when that
            // argument is null or empty.
            output.setLanguage(TextUtils.isEmpty(language) ? user.getLanguage() : language);
            output.setSource("android");
            String json = new Gson().toJson(output);
            String sendMessage = MESSAGE_20023 + ":" + json;
            return sendMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Field mapping: businessId becomes sessionId, pageId becomes extParam and categoryId becomes
     * toImUserType. conversationId is set even when it is zero.
     */
    public static String build20007Message(String pageId, String categoryId, long businessId, long conversationId) {
        try {
            IM20007SendOutput output = new IM20007SendOutput();

            output.setConversationId(conversationId);
            output.setSessionId(businessId);
            output.setExtParam(pageId);
            output.setToImUserType(categoryId);

            String json = new Gson().toJson(output);
            String sendMessage = MESSAGE_20007 + ":" + json;
            return sendMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a frame body into MessageCurrentUserOutput, the class the map registers for type
     * 20024. Returns null when Gson yields nothing or throws.
     */
    public static MessageCurrentUserOutput build20024Message(String messageBody) {
        try {
            Gson gson = new Gson();
            MessageCurrentUserOutput output = gson.fromJson(messageBody, MessageCurrentUserOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The read receipt the client sends, type 20010, with the ids of the messages it has read.
     */
    public static String build20010SendMessage(IM20010SendOutput output) {
        try {
            String s = new Gson().toJson(output);
            return MESSAGE_20010 + ":" + s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes a prepared IM20026SendOutput as a 20026 frame, or returns null if Gson throws.
     */
    public static String build20026Message(IM20026SendOutput output) {
        try {
            String s = new Gson().toJson(output);
            return MESSAGE_20026 + ":" + s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IM20040ReceivedOutput build20040Message(String messageBody) {
        try {
            Gson gson = new Gson();
            IM20040ReceivedOutput output = gson.fromJson(messageBody, IM20040ReceivedOutput.class);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a 20045 frame. The tab id is only set when positive, and conversationId is stored as
     * the session id.
     */
    public static String build20045Message(int consultationTabId, String resourceName, long conversationId) {
        try {
            IM20045SendOutput output = new IM20045SendOutput();
            if (consultationTabId > 0) {
                output.setConsultationTabId(consultationTabId);
            }
            output.setSessionId(conversationId);
            output.setResourceName(resourceName);
            String s = new Gson().toJson(output);
            return MESSAGE_20045 + ":" + s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // MD5 of the current time and a random number
    public static String buildApplyId() {
        String md5L = null;
        long timeStamp = System.currentTimeMillis();
        // nextInt(255) gives 0 to 254. The time and number are joined with no separator, so time
        // 1000 and number 5 hash the string 10005.
        int randomNum = new Random().nextInt(255);
        try {
            // If Md5Utils throws, md5L keeps its initial null and null is returned.
            md5L = Md5Utils.md5(timeStamp + "" + randomNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5L;
    }
}
