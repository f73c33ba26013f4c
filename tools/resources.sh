#!/usr/bin/env bash
# Run by the build (generate-sources), after the AARs are copied to target/aar-files/:
# 0. unpacks each AAR to target/aars/<artifact>/;
# 1. merges the AARs' classes (and their libs/*.jar) into target/aar-classes.jar for the class path,
#    ARouter's and SmartRefreshLayout's pointed from the old support library at androidx;
# 2. writes public.xml so the ids of the unnamed constant classes keep their values;
# 3. packages the manifest and res with the AARs' res by Debian's aapt into target/resources.ap_
#    and writes R for the app, the packages the code imports R from and each library package;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$1" && pwd)
target=${2:-$base/target}
aars=${AARS:-$target/aars}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app=com.pelsavia.app
code_packages=com.pelsavia.app.services:com.pelsavia.app.base:com.pelsavia.app.api:com.pelsavia.app.home:com.pelsavia.app.mine:unnamed:com.rey.material:com.lzy.imagepicker

# 0. AARs
if [ -z "${AARS:-}" ]; then
    rm -rf "$aars" && mkdir -p "$aars"
    for file in "$target"/aar-files/*.aar; do
        dir=$aars/$(basename "$file" .aar)
        mkdir -p "$dir" && unzip -qo "$file" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" || true
    done
fi

# 1. classes
merged=$target/aar-merged
rm -rf "$merged" && mkdir -p "$merged"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$jar" in
        */arouter-api*|*/refresh-*)
            java "$base/tools/Jetify.java" "$jar" "$target/jetified.jar"
            jar=$target/jetified.jar ;;
    esac
    (cd "$merged" && unzip -qo "$jar")
done
rm -f "$target/aar-classes.jar"
rm -rf "$merged/META-INF"
(cd "$merged" && jar cf "$target/aar-classes.jar" .)

# 2. public ids, 3. aapt
# Debian's aapt (the first one) reads neither <id> tags nor a format given again for android: attrs
res_dirs=("$base/src/main/res")
packages=$code_packages
aar_res=$target/aar-res
rm -rf "$aar_res" && mkdir -p "$aar_res"
for dir in "$aars"/*/; do
    # Places' res is for its own widget, which the app doesn't show, and aapt 1 can't read it
    if [ -d "$dir/res" ] && [[ "$dir" != */places-* ]]; then
        copy=$aar_res/$(basename "$dir")
        cp -r "$dir/res" "$copy"
        find "$copy" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
        res_dirs+=("$copy")
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages=$packages:$pkg
    fi
done
generated=$target/generated-res
rm -rf "$generated" && mkdir -p "$generated/values"
java "$base/tools/PublicIds.java" "$base/src/main/java/unnamed" "$generated/values/public.xml" "${res_dirs[@]}"
args=()
for dir in "$generated" "${res_dirs[@]}"; do args+=(-S "$dir"); done
rjava=$target/generated-sources/r
rm -rf "$rjava" && mkdir -p "$rjava"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
    -I "$framework" -J "$rjava" --custom-package "$app" --extra-packages "$packages" \
    -F "$target/resources.ap_"

# 4. Robolectric reads the packaged resources and the manifest from here
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF
