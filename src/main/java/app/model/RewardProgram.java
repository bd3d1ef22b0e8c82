/*
 * Lists the reward and program kinds and maps each to a drawable icon and a title string resource.
 */
package app.model;

import com.ifactorconsulting.acelectric.R;

public enum RewardProgram {

    peakrewards, top5energytips, peaktimesavings,
    smartenergyrewards, updatehomeprofile, hourlypricing,
    energywiserewards, peakenergysavings;

    public int getIconResource() {
        switch (this) {
            // Some programs share an icon: peakrewards with energywiserewards, and peaktimesavings
            // with peakenergysavings. Every constant has a case, so the default is reached only by
            // a constant added later, which would get the residential icon.
            case peakrewards:
            case energywiserewards: return R.drawable.ic_primary_thermostat;
            case updatehomeprofile: return R.drawable.ic_primary_residential;
            case top5energytips: return R.drawable.ic_primary_top5;
            case peaktimesavings:
            case peakenergysavings: return R.drawable.ic_primary_peaktimesavings;
            case smartenergyrewards: return R.drawable.ic_primary_smartenergy;
            case hourlypricing: return R.drawable.ic_primary_hourlypricing;
            default: return R.drawable.ic_primary_residential;
        }
    }

    public int getTitleResource() {
        switch (this) {
            case peakrewards: return R.string.peak_rewards_title;
            case top5energytips: return R.string.usage_top_five_tips;
            case peaktimesavings: return R.string.bill_analysis_peak_time_savings;
            case smartenergyrewards: return R.string.bill_analysis_smart_energy_rewards;
            case updatehomeprofile: return R.string.usage_home_profile;
            case hourlypricing: return R.string.usage_hourly_pricing_enrolled_title;
            case energywiserewards: return R.string.usage_energy_wise_rewards;
            case peakenergysavings: return R.string.usage_peak_energy_savings;
        }
        // Needed because the compiler does not treat an enum switch without a default as covering
        // every case; every current constant returns earlier.
        return R.string.peak_rewards_title;
    }
}
