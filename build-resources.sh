#!/usr/bin/env bash
# Build step run by the pom: unpacks the AARs that Maven copied to target/aar-*, puts their classes.jar
# on the class path (main AARs into target/classes, test AARs into target/aar-test-classes, which surefire
# adds: in target/test-classes surefire's scan would load them as tests), runs Debian's
# aapt over the app's and the AARs' resources (R sources for the app and every library package, and the
# resource package Robolectric loads), and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
t=$base/target
app=com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart
# Nothing to do while the resource package is newer than every input.
if [ -f "$t/resources.ap_" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
        "$base/pom.xml" "$0" -newer "$t/resources.ap_" | head -1)" ]; then
    exit 0
fi
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/aar-test-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
for kind in main test; do
    [ -d "$t/aar-$kind" ] || continue
    out=$t/classes; [ $kind = test ] && out=$t/aar-test-classes
    while read -r aar; do
        d=$t/aar-unpacked/$kind-$(basename "$aar" .aar)-$(dirname "$aar" | md5sum | cut -c1-6)
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar" && rm -rf META-INF)
        if [ $kind = main ]; then
            [ -d "$d/res" ] && res+=(-S "$d/res")
            pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done < <(find "$t/aar-$kind" -name '*.aar' | sort)
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$app\$" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS
