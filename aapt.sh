#!/bin/bash
# Unpacks the AARs' classes into the build's class folders and runs Debian's aapt over the app's
# res/ and theirs: R.java for the app and each AAR package, and the resource apk Robolectric reads.
set -e
target="$1"
base="$(cd "$(dirname "$0")" && pwd)"
aar="$target/aar"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=(-S "$base/src/main/res")
packages=()
for file in "$aar"/*.aar; do
    dir="${file%.aar}"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    out="$target/classes"
    # androidx.test's AARs arrive with Robolectric: their classes are for the tests only.
    case "$dir" in *.monitor|*.espresso-idling-resource) out="$target/test-classes";; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out"
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ellalor.xinghua
PROPS
