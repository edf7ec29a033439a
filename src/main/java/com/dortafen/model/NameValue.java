package com.dortafen.model;

/**
 * Plain name/value pair without serialization, unlike SelectItem.
 */
public final class NameValue {
	
	private String name;
    private String value;

    public NameValue() {
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
