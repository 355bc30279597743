package com.google.mlkit.vision.documentscanner;

/**
 * Stand-in for ML Kit's document scanner options (Play services, not served here).
 */
public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_PDF = 102;

    public final int resultFormat;

    private GmsDocumentScannerOptions(int resultFormat) {
        this.resultFormat = resultFormat;
    }

    public static final class Builder {
        private int resultFormat = RESULT_FORMAT_PDF;

        /**
         * Keeps a single format, unlike ML Kit's builder, which also accepts further formats as
         * extra arguments.
         */
        public Builder setResultFormats(int resultFormat) {
            this.resultFormat = resultFormat;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(resultFormat);
        }
    }
}
