package jp.obridor.tenencoin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
