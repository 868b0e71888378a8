package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One receiver address. fullAddress is "province city district street", the parts split on
 * single spaces by the address views; address is the street part alone.
 */
public final class ReceiverInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public String receiverName = "";
    public String mobileNumber = "";
    /** The fixed-line phone: area code, number and extension. */
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public int provinceId;
    public int cityId;
    public int districtId;
    public String address = "";
    public String fullAddress = "";
    public String postCode = "";
    public boolean isDefault;
    /** Label of the default-address button. */
    public String defaultAddressText = "";
    /** Set once the address has been sent as the default, so it is not sent again. */
    public boolean submitted;

    public ReceiverInfo() {
    }

    public ReceiverInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            id = resource.has("Id") ? resource.getLong("Id") : 0;
            receiverName = resource.has("ReceiverName") ? resource.getString("ReceiverName") : "";
            mobileNumber = resource.has("MobileNumber") ? resource.getString("MobileNumber") : "";
            areaCode = resource.has("AreaCode") ? resource.getString("AreaCode") : "";
            phoneNumber = resource.has("PhoneNumber") ? resource.getString("PhoneNumber") : "";
            phoneExt = resource.has("PhoneExt") ? resource.getString("PhoneExt") : "";
            provinceId = resource.has("ProvinceId") ? resource.getInt("ProvinceId") : 0;
            cityId = resource.has("CityId") ? resource.getInt("CityId") : 0;
            districtId = resource.has("DistrictId") ? resource.getInt("DistrictId") : 0;
            address = resource.has("Address") ? resource.getString("Address") : "";
            fullAddress = resource.has("FullAddress") ? resource.getString("FullAddress") : "";
            postCode = resource.has("PostCode") ? resource.getString("PostCode") : "";
            isDefault = resource.has("IsDefault") ? resource.getBoolean("IsDefault") : false;
            defaultAddressText = resource.has("DefaultAddressText") ? resource.getString("DefaultAddressText") : "";
        }
    }

    /**
     * The address flagged default, else the first one; null for an empty list.
     */
    static ReceiverInfo pickDefault(List<ReceiverInfo> addresses) {
        for (ReceiverInfo info : addresses) {
            if (info.isDefault) {
                return info;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }
}
