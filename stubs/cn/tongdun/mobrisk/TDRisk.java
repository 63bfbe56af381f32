/*
 * Stand-in for the risk-control SDK (cn.tongdun.mobrisk, not served here): it keeps the options it is started with
 * and collects nothing.
 */
package cn.tongdun.mobrisk;

import android.content.Context;

public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    public static volatile Builder options;

    private TDRisk() {
    }

    public static void init(Context context, Builder builder) {
        options = builder;
    }

    public static final class Builder {
        public String partnerCode;
        public String appKey;
        public String country;
        public boolean installPackageListEnabled = true;
        public boolean sensorEnabled = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageListEnabled = false;
            return this;
        }

        public Builder disableSensor() {
            sensorEnabled = false;
            return this;
        }
    }
}
