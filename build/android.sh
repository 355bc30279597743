#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars/{main,test}: their classes go into target/classes (or
# target/test-classes for Robolectric's own test AARs) so that kotlinc, javac and the tests see them. Then Debian's
# aapt merges the app's res/ with every library's res/ into target/resources.ap_ and writes R for the app's
# packages and each library package into target/generated-sources/r. The manifest's package "app" names R; the
# package that Android installs needs a dot, so the built manifest is renamed to app.documentscanner.
set -euo pipefail
basedir=$1
target=$basedir/target
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
res_args=(-S "$basedir/src/main/res")
packages=app.pdfviewer:app.scanner.ui

unpack() { # aar, folder for its classes
  local name dir
  name=$(basename "$1" .aar)
  dir=$target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects three forms that aapt2 takes; rewrite them in the unpacked copy.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
}

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages" \
  --rename-manifest-package app.documentscanner
