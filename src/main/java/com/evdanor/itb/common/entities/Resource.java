package com.evdanor.itb.common.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** A value with its loading state, as handed out through LiveData / Rx streams. */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    /** True when a loading resource only appends to data already shown (paging). */
    public final boolean append;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this(status, data, message, false);
    }

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message, boolean append) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.append = append;
    }

    public static <T> Resource<T> start() {
        return new Resource<>(Status.START, null, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(int code, @Nullable String msg, @Nullable T data) {
        Status status = Status.ERROR;
        status.setCode(code);
        return new Resource<>(status, data, msg);
    }

    public static <T> Resource<T> error(@Nullable String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> loading(@Nullable T data, boolean append) {
        return new Resource<>(Status.LOADING, data, null, append);
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> other = (Resource<?>) o;
        return status == other.status && append == other.append
                && Objects.equals(data, other.data) && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, message, append);
    }

    @NonNull
    @Override
    public String toString() {
        return "Resource{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
