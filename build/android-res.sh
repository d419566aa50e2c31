#!/usr/bin/env bash
# Unpacks the .aar libraries that Maven copied to target/aar and packages the app's and the
# libraries' resources with Debian's aapt into target/app-res.apk, generating the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
aar=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$out/android-res.stamp

if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/java build -newer "$stamp" -print -quit)" ]; then
    exit 0
fi

res_args=()
packages=()
for file in "$aar"/*.aar; do
    name=$(basename "$file" .aar)
    dir=$aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$file" -d "$dir"
        # aapt 1 rejects <id name="x"/> in values
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# R packages that the code imports or uses, less those whose R.java is committed and the
# framework's android.R
committed=$(find src/main/java -name R.java -exec sed -nE 's/^package ([a-z0-9_.]+);/\1/p' {} +)
used=$( {
    grep -rhoE '^import ([a-z][a-z0-9_]*\.)+R$' --include='*.kt' src/main/java | sed -E 's/^import //; s/\.R$//'
    grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\.[a-z]+\.' --include='*.kt' src/main/java | sed -E 's/\.R\.[a-z]+\.$//'
    for f in $(grep -rlE '(^|[^.a-zA-Z0-9_])R\.[a-z]+\.' --include='*.kt' src/main/java); do
        grep -qE '^import .*\.R$' "$f" || sed -nE 's/^package ([a-z0-9_.]+).*/\1/p' "$f"
    done
} | sort -u)
extra=$(printf '%s\n' "${packages[@]}" $used | sort -u | grep -vxF -f <(echo "$committed") | grep -vxE "daldedex.volspaschers|android" | paste -sd: -)

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/app-res.apk" \
    --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$out/app-res.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=daldedex.volspaschers
PROPS
touch "$stamp"
