package com.valtatra.sipps.business.personal.model.result;

import result.BaseResult;

/** What the server read from a photographed ID card: address, number, name and the face (Base64). */
public class IdCardKuangData extends BaseResult {

    public OutMapBean outMap;

    public OutMapBean getOutMap() {
        return outMap;
    }

    public static class OutMapBean {
        public String address;
        public String id_card_number;
        public String name;
        /** The face cut out of the card, as Base64 image text. */
        public String faceimg;

        public String getAddress() {
            return address;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getName() {
            return name;
        }

        public String getFaceimg() {
            return faceimg;
        }
    }
}
