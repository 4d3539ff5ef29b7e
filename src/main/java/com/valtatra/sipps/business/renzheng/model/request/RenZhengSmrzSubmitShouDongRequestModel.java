/*
 * Carries only an interface version and a person row key, both primitive longs that default to 0
 * when unset, each with a plain getter and setter.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class RenZhengSmrzSubmitShouDongRequestModel implements Serializable {
   public long interfaceVersion;
   public long tableId;//人员tableId

   public long getInterfaceVersion() {
      return interfaceVersion;
   }

   public long getTableId() {
      return tableId;
   }

   public void setInterfaceVersion(long interfaceVersion) {
      this.interfaceVersion = interfaceVersion;
   }

   public void setTableId(long tableId) {
      this.tableId = tableId;
   }
}
