package app.usage.mibetec;

import app.model.RewardProgram;

/**
 * Wraps one RewardProgram for binding. usage must be non-null because the counts are read from it
 * on every call.
 */
public class UsageToolItem extends androidx.databinding.a_2
{
    private RewardProgram usage;

    public UsageToolItem(RewardProgram usage)
    {
        this.usage = usage;
    }

    public int getUsedCount() {
        return usage.getUsedCount();
    }
    public int getTotalCount()
    {
        return usage.getTotalCount();
    }
    public RewardProgram getUsage() {
        return usage;
    }


}
