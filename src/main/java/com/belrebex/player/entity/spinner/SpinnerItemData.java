package com.belrebex.player.entity.spinner;

/**
 * A spinner option: key is the label shown, value the code sent.
 */
public class SpinnerItemData implements IKeyAndValue {
    private final String key;
    private final String value;

    public SpinnerItemData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
