/*
 * Carries the house details for one request: project, building, unit and room codes, owner and
 * lessor values, a certificate image address, the attestation type and an interface version. Every
 * field is public and also has a matching getter and setter, so callers may use either. Nothing
 * here checks, trims or converts a value; well-formed strings are the caller's job.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class FyzHouseInfoRequestModel implements Serializable {
    /**
     * A primitive long, so it reads 0 when never set, while the unset String fields below stay
     * null.
     */
    public long interfaceVersion;//接口版本号

    /**
     * Kept as text such as "1", not as a number, and any string is accepted.
     */
    public String attestationType;//认证类型 1：产权人  2：租客

    public String buildingeCode;//楼栋编码

    public String lessor;//出租人（租给我的：房东）

    public String owner;//业主

    public String projecteCode;//楼盘编码

    public String roomeCode;//房间门牌号编码

    public String uniteCode;//单元编码

    public String warrantPhoto;//产权证图片地址

    public String getAttestationType() {
        return attestationType;
    }

    public String getBuildingeCode() {
        return buildingeCode;
    }

    public long getInterfaceVersion() {
        return interfaceVersion;
    }

    public String getLessor() {
        return lessor;
    }

    public String getOwner() {
        return owner;
    }

    public String getProjecteCode() {
        return projecteCode;
    }

    public String getRoomeCode() {
        return roomeCode;
    }

    public String getUniteCode() {
        return uniteCode;
    }

    public String getWarrantPhoto() {
        return warrantPhoto;
    }

    public void setAttestationType(String attestationType) {
        this.attestationType = attestationType;
    }

    public void setBuildingeCode(String buildingeCode) {
        this.buildingeCode = buildingeCode;
    }

    public void setInterfaceVersion(long interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setLessor(String lessor) {
        this.lessor = lessor;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProjecteCode(String projecteCode) {
        this.projecteCode = projecteCode;
    }

    public void setRoomeCode(String roomeCode) {
        this.roomeCode = roomeCode;
    }

    public void setUniteCode(String uniteCode) {
        this.uniteCode = uniteCode;
    }

    public void setWarrantPhoto(String warrantPhoto) {
        this.warrantPhoto = warrantPhoto;
    }
}
