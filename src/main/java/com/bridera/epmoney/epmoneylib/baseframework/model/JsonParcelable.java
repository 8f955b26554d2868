/*
 * Writes each subclass to the parcel as one JSON string using the shared Gson, and rebuilds it
 * from that string through the Creator each subclass declares.
 */
package com.bridera.epmoney.epmoneylib.baseframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;

import java.lang.reflect.Array;

/** A Parcelable that travels as its JSON; each subclass declares CREATOR = new Creator<>(itsClass). */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaisaNikalApp.gson.toJson(this));
    }

    public static class Creator<T> implements Parcelable.Creator<T> {
        private final Class<T> type;

        public Creator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel wrote, so both sides depend on the
            // same Gson field mapping.
            return PaisaNikalApp.gson.fromJson(in.readString(), type);
        }

        @Override
        @SuppressWarnings("unchecked")
        public T[] newArray(int size) {
            // Array.newInstance builds a real array of the subclass type, which is what makes the
            // unchecked cast hold.
            return (T[]) Array.newInstance(type, size);
        }
    }
}
